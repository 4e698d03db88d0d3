/*
 * Mutable holder for one news item: id, type, title, intro, image list, a file address, an h5Url,
 * creation time, like and share counts, and the youLike and youCollect flags. It has no logic.
 * Splitting showImgs and formatting createTime happen in the code that reads it.
 */
package com.selronex.school.home.bean;

/**
 * A news item (快讯/政策资讯) as the server sends it; showImgs is a comma-separated list.
 */
public class HomeInfoEntity {
    private String infoId;
    /**
     * Kept as a bare int; the values that select a layout or an action are defined by the readers
     * of this class.
     */
    private int infoType;
    private String infoTitle;
    private String infoIntro;
    /**
     * Several image addresses live in this one String. Readers must split it themselves and handle
     * null, which this class never replaces with an empty value.
     */
    private String showImgs;
    private String fileUrl;
    private String h5Url;
    private long createTime;
    /**
     * The like count and the youLike flag are separate fields, so a local like toggle has to
     * update both to keep them consistent.
     */
    private int likeNum;
    private int shareNum;
    private boolean youLike;
    private boolean youCollect;

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public int getInfoType() {
        return infoType;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public String getInfoTitle() {
        return infoTitle;
    }

    public void setInfoTitle(String infoTitle) {
        this.infoTitle = infoTitle;
    }

    public String getInfoIntro() {
        return infoIntro;
    }

    public void setInfoIntro(String infoIntro) {
        this.infoIntro = infoIntro;
    }

    public String getShowImgs() {
        return showImgs;
    }

    public void setShowImgs(String showImgs) {
        this.showImgs = showImgs;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public boolean isYouLike() {
        return youLike;
    }

    public void setYouLike(boolean youLike) {
        this.youLike = youLike;
    }

    public boolean isYouCollect() {
        return youCollect;
    }

    public void setYouCollect(boolean youCollect) {
        this.youCollect = youCollect;
    }
}
