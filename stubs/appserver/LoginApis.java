// Part of the app server stand-in (AppServer.java): the endpoints of WeChat login, identity and tags, search, the chain record.
package appserver;

final class LoginApis {

    private LoginApis() {
    }

    static void add(AppServer s) {
    }
}
