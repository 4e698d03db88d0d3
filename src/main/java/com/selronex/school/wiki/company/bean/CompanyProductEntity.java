/*
 * Plain data holder for one company product: descriptive text, file link, logo and name, all
 * strings with plain accessors.
 */
package com.selronex.school.wiki.company.bean;

/**
 * One product or solution of a company, with an optional file URL.
 */
public class CompanyProductEntity {
    private String productContent;
    /**
     * Starts as null and stays null unless it is set. Nothing here checks the value before it is
     * handed out.
     */
    private String productFileUrl;
    private String productLogo;
    private String productName;

    public String getProductContent() {
        return productContent;
    }

    public void setProductContent(String productContent) {
        this.productContent = productContent;
    }

    public String getProductFileUrl() {
        return productFileUrl;
    }

    public void setProductFileUrl(String productFileUrl) {
        this.productFileUrl = productFileUrl;
    }

    public String getProductLogo() {
        return productLogo;
    }

    public void setProductLogo(String productLogo) {
        this.productLogo = productLogo;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
