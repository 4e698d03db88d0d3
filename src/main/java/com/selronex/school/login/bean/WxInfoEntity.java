/*
 * Holds one WeChat account's id and token pair. Every field is set through setters, so a missing
 * value stays null, or 0 for expiresIn.
 */
package com.selronex.school.login.bean;

/**
 * WeChat account tokens kept while a phone number is bound to a WeChat sign-in.
 */
public class WxInfoEntity {
    private String openid;
    private String accessToken;
    private String refreshToken;
    /**
     * This is the raw lifetime number as received. Nothing here turns it into an expiry moment or
     * checks it.
     */
    private int expiresIn;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }
}
