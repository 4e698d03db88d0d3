/*
 * Read-only holder for one certificate: three strings with getters and no setters, so its own code
 * never changes them.
 */
package com.selronex.school.user.info.bean;

/**
 * A course-completion certificate: the student's name, its chain hash and the image URL.
 */
public class CertEntity {

    private String stuName;
    private String certHash;
    private String certUrl;

    public String getStuName() {
        return stuName;
    }

    public String getCertHash() {
        return certHash;
    }

    public String getCertUrl() {
        return certUrl;
    }
}
