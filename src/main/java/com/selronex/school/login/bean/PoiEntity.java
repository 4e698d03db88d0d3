/*
 * Holds one interest tag: a numeric id, a name and an image reference, plus a check flag. The
 * check flag starts false and changes only through setCheck, so every tag begins unselected.
 */
package com.selronex.school.login.bean;

/**
 * One interest tag from user/getAllTag.do; check is only local selection state.
 */
public class PoiEntity {
    /**
     * Defaults to 0 when the source has no id.
     */
    private int tagId;
    private String tagName;
    private String tagImg;
    private boolean check;

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagImg() {
        return tagImg;
    }

    public void setTagImg(String tagImg) {
        this.tagImg = tagImg;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
