/*
 * Mutable holder for another user's id, nickname, head image, description and youFollow flag, with
 * plain getters and setters and no logic.
 */
package com.selronex.school.home.bean;

/**
 * Another user as the server lists them (followers, classmates, authors).
 */
public class OtherEntity {
    private String userId;
    private String nickName;
    private String userHeadImg;
    private String userDes;
    /**
     * A primitive boolean defaults to false, so an entry whose data leaves this out reads as not
     * followed. A local follow change has to go through setYouFollow on this same object.
     */
    private boolean youFollow;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public String getUserDes() {
        return userDes;
    }

    public void setUserDes(String userDes) {
        this.userDes = userDes;
    }

    public boolean isYouFollow() {
        return youFollow;
    }

    public void setYouFollow(boolean youFollow) {
        this.youFollow = youFollow;
    }
}
