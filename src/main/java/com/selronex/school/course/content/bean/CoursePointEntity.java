/*
 * One content item within a course point. contentType is an int chosen by the caller, and video,
 * article and studyContent are separate slots, any of which may be null. Nothing here ties
 * contentType to the filled slot, so readers choose the slot themselves.
 */
package com.selronex.school.course.content.bean;

import com.selronex.school.course.home.bean.ArticleEntity;

/**
 * FileName: CoursePointEntity
 */
public class CoursePointEntity {

    private long contentId;
    /**
     * Only stored; it is never checked against the slots.
     */
    private int contentType;
    private VideoEntity video;
    private ArticleEntity article;
    private LearnEntity studyContent;

    public long getContentId() {
        return contentId;
    }

    public void setContentId(long contentId) {
        this.contentId = contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public VideoEntity getVideo() {
        return video;
    }

    public void setVideo(VideoEntity video) {
        this.video = video;
    }

    public ArticleEntity getArticle() {
        return article;
    }

    public void setArticle(ArticleEntity article) {
        this.article = article;
    }

    public LearnEntity getStudyContent() {
        return studyContent;
    }

    public void setStudyContent(LearnEntity studyContent) {
        this.studyContent = studyContent;
    }
}
