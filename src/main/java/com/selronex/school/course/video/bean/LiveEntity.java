/*
 * Mutable holder for a live session's title, its cover and poster image addresses, and an integer
 * status.
 */
package com.selronex.school.course.video.bean;

/**
 * FileName: LiveEntity
 */
public class LiveEntity {

    private String liveTitle;
    private String liveCoverImg;
    private String livePosterImg;
    /**
     * A bare int whose meanings are defined outside this class. It defaults to 0 when never set,
     * so a missing status and a status of 0 look the same.
     */
    private int liveStatus;

    public String getLiveTitle() {
        return liveTitle;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public String getLiveCoverImg() {
        return liveCoverImg;
    }

    public void setLiveCoverImg(String liveCoverImg) {
        this.liveCoverImg = liveCoverImg;
    }

    public String getLivePosterImg() {
        return livePosterImg;
    }

    public void setLivePosterImg(String livePosterImg) {
        this.livePosterImg = livePosterImg;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }
}
