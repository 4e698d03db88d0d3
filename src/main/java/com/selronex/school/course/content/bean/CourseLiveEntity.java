/*
 * Describes one live session: id, title, description, cover image, begin and order times, a status
 * code, and whether it is ordered. Every field is copied in and out by plain setters and getters
 * with no checks.
 */
package com.selronex.school.course.content.bean;

/**
 * FileName: CourseLiveEntity
 */
public class CourseLiveEntity {

    private int liveId;
    private String liveTitle;
    private String liveDes;
    private String liveCoverImg;
    private long beginTime;
    /**
     * orderTime and orderStatus are separate; setting one does not change the other.
     */
    private long orderTime;
    /**
     * An int code whose values are not interpreted in this class.
     */
    private int liveStatus;
    private boolean orderStatus;

    public int getLiveId() {
        return liveId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public String getLiveDes() {
        return liveDes;
    }

    public void setLiveDes(String liveDes) {
        this.liveDes = liveDes;
    }

    public String getLiveCoverImg() {
        return liveCoverImg;
    }

    public void setLiveCoverImg(String liveCoverImg) {
        this.liveCoverImg = liveCoverImg;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public boolean isOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(boolean orderStatus) {
        this.orderStatus = orderStatus;
    }
}
