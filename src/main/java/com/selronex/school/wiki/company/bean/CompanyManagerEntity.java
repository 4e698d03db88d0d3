/*
 * Plain data holder for one manager card: lecturer id, avatar, name and intro as four independent
 * strings. There is no logic beyond the accessors.
 */
package com.selronex.school.wiki.company.bean;

/**
 * One manager of a company. lecturerId is set only when the manager also has a teacher page.
 */
public class CompanyManagerEntity {
    private String lecturerId;
    private String managerAvatar;
    private String managerName;
    private String managerIntro;

    /**
     * Returns the value exactly as stored, with no fallback. A manager that never had the id set
     * returns null.
     */
    public String getLecturerId() {
        return lecturerId;
    }

    public void setLecturerId(String lecturerId) {
        this.lecturerId = lecturerId;
    }

    public String getManagerAvatar() {
        return managerAvatar;
    }

    public void setManagerAvatar(String managerAvatar) {
        this.managerAvatar = managerAvatar;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public String getManagerIntro() {
        return managerIntro;
    }

    public void setManagerIntro(String managerIntro) {
        this.managerIntro = managerIntro;
    }
}
