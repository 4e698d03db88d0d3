/*
 * Holds one row of a multi-type list: a row type fixed at construction and returned by getItemType
 * so an adapter can choose a layout, plus a payload field for each kind of row. In this code,
 * course rows get only a course and article rows only an article; the other fields keep their
 * defaults.
 */
package com.selronex.school.course.home;

import com.selronex.school.course.home.bean.ArticleEntity;
import com.selronex.school.course.home.bean.CourseEntity;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CourseListItem implements MultiItemEntity {
    @Retention(RetentionPolicy.SOURCE)
    @interface ItemType {

    }

    /**
     * Row type values. They are separate from CourseListActivity's list types, where the same
     * number means something else (1 is a course list there but a title row here).
     */
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_COURSE = 2;
    public static final int TYPE_CHAPTER = 3;
    public static final int TYPE_ARTICLE = 4;

    @ItemType
    private int itemType;
    private String name;
    private boolean expanded;
    private CourseEntity course;
    private ArticleEntity article;

    /**
     * There is no setter for the type, so a row keeps its view type for its whole life.
     */
    public CourseListItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public CourseEntity getCourse() {
        return course;
    }

    public void setCourse(CourseEntity course) {
        this.course = course;
    }

    public ArticleEntity getArticle() {
        return article;
    }

    public void setArticle(ArticleEntity article) {
        this.article = article;
    }
}
