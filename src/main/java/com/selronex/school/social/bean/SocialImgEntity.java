package com.selronex.school.social.bean;

/**
 * One image of a circle post.
 */
public class SocialImgEntity {
    /**
     * Image address as a string, set and read unchanged.
     */
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
