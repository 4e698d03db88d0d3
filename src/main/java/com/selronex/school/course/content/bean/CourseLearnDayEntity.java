/*
 * One study day record: a date held as a long and an integer status, both stored exactly as set,
 * with no checks or conversion.
 */
package com.selronex.school.course.content.bean;

/**
 * FileName: CourseLearnDayEntity
 */
public class CourseLearnDayEntity {

    private long studyDate;
    private int studyStatus;

    public long getStudyDate() {
        return studyDate;
    }

    public void setStudyDate(long studyDate) {
        this.studyDate = studyDate;
    }

    public int getStudyStatus() {
        return studyStatus;
    }

    public void setStudyStatus(int studyStatus) {
        this.studyStatus = studyStatus;
    }
}
