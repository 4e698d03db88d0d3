/*
 * Plain data holder for one course day as parsed by fastjson: an hour id, its course id, a try
 * status, a sort position, a study-people count, create and modify timestamps, and a list of
 * CourseHoursEntity items. Unlike the sibling beans it does not implement Parcelable, so it cannot
 * be written to a Parcel as it stands.
 */
package com.selronex.school.course.content.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * FileName: CourseDayEntity
 */
public class CourseDayEntity {

    private int hourId;

    private int courseId;

    private int tryStatus;
    private int sort;
    private int studyPeopleNum;

    /**
     * fastjson fills this field from the JSON key pointArray, not hoursList. When that key is
     * absent the list stays null, so callers must check before iterating.
     */
    @JSONField(name = "pointArray")
    private List<CourseHoursEntity> hoursList;

    private long createTime;
    private long modifyTime;

    public int getHourId() {
        return hourId;
    }

    public void setHourId(int hourId) {
        this.hourId = hourId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getTryStatus() {
        return tryStatus;
    }

    public void setTryStatus(int tryStatus) {
        this.tryStatus = tryStatus;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getStudyPeopleNum() {
        return studyPeopleNum;
    }

    public void setStudyPeopleNum(int studyPeopleNum) {
        this.studyPeopleNum = studyPeopleNum;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public List<CourseHoursEntity> getHoursList() {
        return hoursList;
    }

    public void setHoursList(List<CourseHoursEntity> hoursList) {
        this.hoursList = hoursList;
    }
}
