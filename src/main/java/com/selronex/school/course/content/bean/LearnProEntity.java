/*
 * One study progress entry: a sort position, a count of study times, and its CourseDayEntity, all
 * held as given. sort is not used for any ordering here.
 */
package com.selronex.school.course.content.bean;

/**
 * FileName: LearnProEntity
 */
public class LearnProEntity {

    private int sort;
    private int studyTimes;
    private CourseDayEntity courseDay;

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getStudyTimes() {
        return studyTimes;
    }

    public void setStudyTimes(int studyTimes) {
        this.studyTimes = studyTimes;
    }

    public CourseDayEntity getCourseDay() {
        return courseDay;
    }

    public void setCourseDay(CourseDayEntity courseDay) {
        this.courseDay = courseDay;
    }
}
