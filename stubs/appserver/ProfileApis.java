// Part of the app server stand-in (AppServer.java): the endpoints of the profile, other users, profile editing, work and education, resume, certificate.
package appserver;

final class ProfileApis {

    private ProfileApis() {
    }

    static void add(AppServer s) {
    }
}
