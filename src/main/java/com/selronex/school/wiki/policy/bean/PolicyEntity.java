/*
 * Plain data holder for one policy search hit: a title and the URL of its file.
 */
package com.selronex.school.wiki.policy.bean;

/**
 * A policy document found by search: its title and file URL.
 */
public class PolicyEntity {

    /**
     * Both fields start as null and are returned as stored.
     */
    private String policyTitle;
    private String policyUrl;

    public String getPolicyTitle() {
        return policyTitle;
    }

    public void setPolicyTitle(String policyTitle) {
        this.policyTitle = policyTitle;
    }

    public String getPolicyUrl() {
        return policyUrl;
    }

    public void setPolicyUrl(String policyUrl) {
        this.policyUrl = policyUrl;
    }
}
