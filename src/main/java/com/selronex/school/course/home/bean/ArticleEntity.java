/*
 * Mutable holder for one article: id, title (articleTile), text, an h5Url string, a release time,
 * a publish status kept as a String, question and collect counts, and an attached TeacherEntity.
 * It has no behaviour of its own. ArticleEntity is not Parcelable, but the nested teacher is, so
 * the teacher can be passed to another screen by itself.
 */
package com.selronex.school.course.home.bean;

import com.selronex.school.course.content.bean.TeacherEntity;

/**
 * FileName: ArticleEntity
 */
public class ArticleEntity {

    private String articleId;
    private String articleTile;
    private String articleText;
    private String h5Url;
    /**
     * Stored as a long with no unit fixed here, so code that formats it must agree on the unit on
     * its own.
     */
    private long releaseTime;
    private String publicStatus;
    private int questionNum;
    private int collectNum;
    private TeacherEntity teacher;

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getArticleTile() {
        return articleTile;
    }

    public void setArticleTile(String articleTile) {
        this.articleTile = articleTile;
    }

    public String getArticleText() {
        return articleText;
    }

    public void setArticleText(String articleText) {
        this.articleText = articleText;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public long getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(long releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getPublicStatus() {
        return publicStatus;
    }

    public void setPublicStatus(String publicStatus) {
        this.publicStatus = publicStatus;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public TeacherEntity getTeacher() {
        return teacher;
    }

    public void setTeacher(TeacherEntity teacher) {
        this.teacher = teacher;
    }
}
