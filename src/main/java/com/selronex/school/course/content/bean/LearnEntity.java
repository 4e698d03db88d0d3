/*
 * Holds a single integer study status, stored and returned as set, with no checks.
 */
package com.selronex.school.course.content.bean;

/**
 * FileName: LearnEntity
 */
public class LearnEntity {

    private int studyStatus;

    public int getStudyStatus() {
        return studyStatus;
    }

    public void setStudyStatus(int studyStatus) {
        this.studyStatus = studyStatus;
    }
}
