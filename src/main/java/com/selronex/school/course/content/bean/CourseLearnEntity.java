/*
 * A learner's progress in one course: finished days and clock-in days, a rate percent, whether a
 * certificate exists, and the CourseEntity details. Values are stored as given. ratePercent is not
 * computed from the day counts and is not limited to 0–100 here.
 */
package com.selronex.school.course.content.bean;

import com.selronex.school.course.home.bean.CourseEntity;

/**
 * FileName: CourseLearnEntity
 */
public class CourseLearnEntity {

    private long courseId;
    private int finishDays;
    private int clockDays;
    private int ratePercent;
    private boolean hasCert;
    /**
     * Null until set. courseId is a separate field and is never compared with it.
     */
    private CourseEntity courseInfo;

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public int getFinishDays() {
        return finishDays;
    }

    public void setFinishDays(int finishDays) {
        this.finishDays = finishDays;
    }

    public int getClockDays() {
        return clockDays;
    }

    public void setClockDays(int clockDays) {
        this.clockDays = clockDays;
    }

    public int getRatePercent() {
        return ratePercent;
    }

    public void setRatePercent(int ratePercent) {
        this.ratePercent = ratePercent;
    }

    public boolean isHasCert() {
        return hasCert;
    }

    public void setHasCert(boolean hasCert) {
        this.hasCert = hasCert;
    }

    public CourseEntity getCourseInfo() {
        return courseInfo;
    }

    public void setCourseInfo(CourseEntity courseInfo) {
        this.courseInfo = courseInfo;
    }
}
