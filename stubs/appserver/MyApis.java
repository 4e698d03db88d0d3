// Part of the app server stand-in (AppServer.java): the endpoints of follow lists, my posts, bought, collections, my circles, messages, settings, wallet, quiz.
package appserver;

final class MyApis {

    private MyApis() {
    }

    static void add(AppServer s) {
    }
}
