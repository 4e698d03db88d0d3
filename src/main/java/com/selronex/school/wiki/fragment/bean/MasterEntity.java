/*
 * Plain data holder for one older-style "boss" card: id, avatar, name, two intro texts and the
 * current user's follow flag. It has no logic beyond the accessors.
 */
package com.selronex.school.wiki.fragment.bean;

/**
 * A "boss" of the older wiki version: avatar, name, short and long intro, follow state.
 */
public class MasterEntity {

    private String bossId;
    private String bossAvatar;
    private String bossName;
    /**
     * The short and long intros are stored separately, and neither is derived from the other.
     */
    private String bossIntroShort;
    private String bossIntro;
    /**
     * Starts as false. Only a setter call changes it.
     */
    private boolean youFollow;

    public String getBossId() {
        return bossId;
    }

    public void setBossId(String bossId) {
        this.bossId = bossId;
    }

    public String getBossAvatar() {
        return bossAvatar;
    }

    public void setBossAvatar(String bossAvatar) {
        this.bossAvatar = bossAvatar;
    }

    public String getBossName() {
        return bossName;
    }

    public void setBossName(String bossName) {
        this.bossName = bossName;
    }

    public String getBossIntroShort() {
        return bossIntroShort;
    }

    public void setBossIntroShort(String bossIntroShort) {
        this.bossIntroShort = bossIntroShort;
    }

    public String getBossIntro() {
        return bossIntro;
    }

    public void setBossIntro(String bossIntro) {
        this.bossIntro = bossIntro;
    }

    public boolean isYouFollow() {
        return youFollow;
    }

    public void setYouFollow(boolean youFollow) {
        this.youFollow = youFollow;
    }
}
