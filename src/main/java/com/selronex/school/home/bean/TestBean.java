/*
 * Two plain String fields with getters and setters. Because status is text, comparisons against it
 * must use equals rather than ==.
 */
package com.selronex.school.home.bean;

/**
 * The user's quiz state and the address of the quiz page.
 */
public class TestBean {
    private String status;
    private String url;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
