/*
 * Plain data object for one work experience: company name, post name, work time, work content and
 * an id string. Each field has a getter and a setter except id, which has only a setter. All
 * fields are null until set.
 */
package com.selronex.school.wiki.teacher.bean;

/**
 * One work experience of a mentor, as EditExperienceActivity posts it (only the id when deleted).
 */
public class TeacherExperienceEntity {

    private String id;
    private String companyName;
    private String postName;
    private String workTime;
    private String workContent;

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getWorkContent() {
        return workContent;
    }

    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }
}
