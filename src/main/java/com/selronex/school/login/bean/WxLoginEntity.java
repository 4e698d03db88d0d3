/*
 * Bundles the two possible parts of the WeChat sign-in reply. Both fields start null and change
 * only through setters, and nothing here requires exactly one of them to be set.
 */
package com.selronex.school.login.bean;

import com.selronex.school.user.bean.UserEntity;

/**
 * Reply of user/wechatLogin.do: the user when the WeChat account is bound to one, otherwise the
 * WeChat tokens to bind a phone number with.
 */
public class WxLoginEntity {
    private UserEntity user;
    private WxInfoEntity wxInfo;

    public UserEntity getUser() {
        return user;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }

    public WxInfoEntity getWxInfo() {
        return wxInfo;
    }

    public void setWxInfo(WxInfoEntity wxInfo) {
        this.wxInfo = wxInfo;
    }
}
