// Part of the app server stand-in (AppServer.java): the endpoints of wiki entries, companies, policy and news, mentors, mentor application, wiki lists.
package appserver;

final class WikiApis {

    private WikiApis() {
    }

    static void add(AppServer s) {
    }
}
