/*
 * Groups a named course point with its CoursePointEntity items. The list reference is stored and
 * returned as is, and it is null until set.
 */
package com.selronex.school.course.content.bean;

import java.util.List;

/**
 * FileName: CourseHoursEntity
 */
public class CourseHoursEntity {

    private String pointName;
    private List<CoursePointEntity> pointList;

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public List<CoursePointEntity> getPointList() {
        return pointList;
    }

    public void setPointList(List<CoursePointEntity> pointList) {
        this.pointList = pointList;
    }
}
