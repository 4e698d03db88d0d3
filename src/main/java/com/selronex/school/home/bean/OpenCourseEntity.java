/*
 * A plain data holder for an open course, with a getter and setter for each field. isAuthVideo
 * reports whether the status field equals the RECORDING constant. playAuthObj carries the video
 * auth object next to the course fields.
 */
package com.selronex.school.home.bean;

import com.selronex.school.course.content.bean.VideoAuthEntity;

public class OpenCourseEntity {

    /**
     * 回放
     */
    public static final int RECORDING = 3;

    private String openId;// 课程id
    private String title;// 课程标题
    private String coverUrl;// 课程封面图
    private String classUrl;// 课程视频
    private int pv;
    private long createTime;
    private long classTime;
    private String anchor;// 主播
    private String shareUrl;// 分享链接
    private long modifyTime;// 时间戳
    private String appId;
    /**
     * Only the value RECORDING (3) has a name here. Any other status makes isAuthVideo return
     * false.
     */
    private int openStatus;
    /**
     * The video auth object. It is set separately from openStatus, and nothing here links the two.
     */
    private VideoAuthEntity playAuthObj;

    public String getOpenId() {
        return openId;
    }

    /**
     * Setters do no validation, so any value, null included, is stored as given.
     */
    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getClassUrl() {
        return classUrl;
    }

    public void setClassUrl(String classUrl) {
        this.classUrl = classUrl;
    }

    public int getPv() {
        return pv;
    }

    public void setPv(int pv) {
        this.pv = pv;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getClassTime() {
        return classTime;
    }

    public void setClassTime(long classTime) {
        this.classTime = classTime;
    }

    public String getAnchor() {
        return anchor;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(int openStatus) {
        this.openStatus = openStatus;
    }

    public VideoAuthEntity getPlayAuthObj() {
        return playAuthObj;
    }

    public void setPlayAuthObj(VideoAuthEntity playAuthObj) {
        this.playAuthObj = playAuthObj;
    }

    /**
     * True only for status 3. A new object has a status of 0, so it returns false until
     * setOpenStatus(3) is called.
     */
    public boolean isAuthVideo() {
        return openStatus == RECORDING;
    }
}
