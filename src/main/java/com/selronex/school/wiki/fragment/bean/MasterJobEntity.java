/*
 * Plain data holder for one company row on a boss page: name, logo and intro strings.
 */
package com.selronex.school.wiki.fragment.bean;

/**
 * One company a "boss" works at: logo, name and intro.
 */
public class MasterJobEntity {

    /**
     * Holds the company name. This row has no id field.
     */
    private String company;
    private String companyLogo;
    private String companyIntro;

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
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
}
