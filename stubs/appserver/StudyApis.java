// Part of the app server stand-in (AppServer.java): the endpoints of studying a course: lessons, lesson days, articles, videos, lives, calendar, homework.
package appserver;

final class StudyApis {

    private StudyApis() {
    }

    static void add(AppServer s) {
    }
}
