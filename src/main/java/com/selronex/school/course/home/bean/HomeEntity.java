/*
 * Groups three lists for the home page: a course list, an article list and a second course list
 * (haveCourse). Only getters exist, and any list the data leaves out stays null.
 */
package com.selronex.school.course.home.bean;

import java.util.List;

/**
 * FileName: HomeEntity
 */
public class HomeEntity {

    private List<CourseEntity> courseList;
    private List<ArticleEntity> articleList;
    private List<CourseEntity> haveCourse;

    public List<CourseEntity> getCourseList() {
        return courseList;
    }

    public List<ArticleEntity> getArticleList() {
        return articleList;
    }

    public List<CourseEntity> getHaveCourse() {
        return haveCourse;
    }
}
