/*
 * Pairs a video's id with its name as a plain mutable holder with no logic; fields stay null until
 * something sets them.
 */
package com.selronex.school.course.content.bean;

/**
 * FileName: VideoEntity
 */
public class VideoEntity {

    private String videoId;
    private String videoName;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }
}
