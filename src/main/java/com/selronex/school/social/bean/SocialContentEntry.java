/*
 * Holds one circle post as parsed from the server. It has no logic: plain getters and setters over
 * the post's text fields, type codes, author, circle, image list, like and comment counts, and the
 * viewer's like state. The circle reuses SocialCircleEntry, the same type the post screen's circle
 * picker uses.
 */
package com.selronex.school.social.bean;

import com.selronex.school.home.bean.OtherEntity;

import java.util.List;

/**
 * A circle post. contentType 1 is a post with images, 2 an article; fromUserType 1 mentor,
 * 2 counselor, 3 monitor.
 */
public class SocialContentEntry {
    private String contentId;
    /**
     * Stored as a raw long; nothing here fixes its unit.
     */
    private long createTime;
    /**
     * Holds the post body separately from showContent, and nothing here derives one from the
     * other.
     */
    private String articleContent;
    /**
     * CreateDynamicActivity uploads image posts (type 1) with an empty title.
     */
    private String articleTitle;
    private String showContent;
    private int contentType;
    private OtherEntity author;
    private SocialCircleEntry group;
    /**
     * No default value, so it stays null until set or parsed.
     */
    private List<SocialImgEntity> imgs;
    /**
     * Set independently of likeNum; no setter keeps the two in step.
     */
    private boolean youLike;
    private int likeNum;
    private int commentNum;
    private int fromUserType;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getArticleContent() {
        return articleContent;
    }

    public void setArticleContent(String articleContent) {
        this.articleContent = articleContent;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public String getShowContent() {
        return showContent;
    }

    public void setShowContent(String showContent) {
        this.showContent = showContent;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public OtherEntity getAuthor() {
        return author;
    }

    public void setAuthor(OtherEntity author) {
        this.author = author;
    }

    public SocialCircleEntry getGroup() {
        return group;
    }

    public void setGroup(SocialCircleEntry group) {
        this.group = group;
    }

    public List<SocialImgEntity> getImgs() {
        return imgs;
    }

    public void setImgs(List<SocialImgEntity> imgs) {
        this.imgs = imgs;
    }

    public boolean isYouLike() {
        return youLike;
    }

    public void setYouLike(boolean youLike) {
        this.youLike = youLike;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getFromUserType() {
        return fromUserType;
    }

    public void setFromUserType(int fromUserType) {
        this.fromUserType = fromUserType;
    }
}
