/*
 * Holds one editable position string, read and updated in place by MentorPositionAdapter as the
 * user types.
 */
package com.selronex.school.wiki.teacher.bean;

public class MentorPointEntity {

    private String mPoint;

    public String getPoint() {
        return mPoint;
    }

    public void setPoint(String point) {
        mPoint = point;
    }
}
