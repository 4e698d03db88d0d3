/*
 * Holds a single title string with a plain getter and setter.
 */
package com.selronex.school.user.bean;

/**
 * One school level (school, faculty, major, class) of a user, stored as JSON in UserEntity.
 */
public class SchoolEntity {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
