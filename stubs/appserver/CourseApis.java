// Part of the app server stand-in (AppServer.java): the endpoints of course lists, the course page, buying and open courses.
package appserver;

final class CourseApis {

    private CourseApis() {
    }

    static void add(AppServer s) {
    }
}
