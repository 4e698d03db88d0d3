/*
 * Plain data holder for one company card: identity, display text, location, tags and two counts,
 * plus the current user's follow flag. It has accessors only, so any derived value has to be
 * computed by the caller.
 */
package com.selronex.school.wiki.fragment.bean;

/**
 * A company of the wiki: card data, the current user's follow state and the follower count.
 */
public class CompanyDetailsEntity {

    /**
     * Held as a string, not a number, so callers compare it with equals.
     */
    private String companyId;
    private String companyName;
    private String companyLogo;
    private String companyIntro;
    private String companyCity;
    private String companyAddress;
    /**
     * A single string. Any split into separate tags is left to the reader.
     */
    private String tags;
    /**
     * Starts at 0. A setter call replaces it without checking its range.
     */
    private int jobNum;
    /**
     * Not tied to youFollow here. Code that toggles the follow state must also change this count,
     * for example from 12 to 13 on follow.
     */
    private int followNum;
    private boolean youFollow;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public String getCompanyIntro() {
        return companyIntro;
    }

    public void setCompanyIntro(String companyIntro) {
        this.companyIntro = companyIntro;
    }

    public String getCompanyCity() {
        return companyCity;
    }

    public void setCompanyCity(String companyCity) {
        this.companyCity = companyCity;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public int getJobNum() {
        return jobNum;
    }

    public void setJobNum(int jobNum) {
        this.jobNum = jobNum;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public boolean isYouFollow() {
        return youFollow;
    }

    public void setYouFollow(boolean youFollow) {
        this.youFollow = youFollow;
    }
}
