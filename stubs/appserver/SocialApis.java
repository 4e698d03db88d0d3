// Part of the app server stand-in (AppServer.java): the endpoints of posts, circles, comments, writing posts and articles.
package appserver;

final class SocialApis {

    private SocialApis() {
    }

    static void add(AppServer s) {
    }
}
