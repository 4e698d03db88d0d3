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

    public void setCourseList(List<CourseEntity> courseList) {
        this.courseList = courseList;
    }

    public List<ArticleEntity> getArticleList() {
        return articleList;
    }

    public void setArticleList(List<ArticleEntity> articleList) {
        this.articleList = articleList;
    }

    public List<CourseEntity> getHaveCourse() {
        return haveCourse;
    }

    public void setHaveCourse(List<CourseEntity> haveCourse) {
        this.haveCourse = haveCourse;
    }
}
