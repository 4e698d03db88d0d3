/*
 * Mutable holder for one wiki content item. It implements MultiItemEntity, so a multi-item adapter
 * from the same library picks each row's layout from getItemType. Besides text, links and images,
 * it carries two timestamps, share, like and collect counts, the youLike and youCollect flags, a
 * pay count and getEmd. It also holds two nested objects: a WikiHotEntity (word) and an
 * OtherEntity (author).
 */
package com.selronex.school.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A piece of wiki content (an article, or a policy file when contentType is not 1); contentImgs
 * is a comma-separated list.
 */
public class WiKiContentEntity implements MultiItemEntity {
    private String contentId;
    /**
     * This single int drives both getItemType and the article-versus-file meaning, so calling
     * setContentType also changes which row layout the item gets.
     */
    private int contentType;
    private String contentTitle;
    private String contentShort;
    private String content;
    private String contentUrl;
    /**
     * One String holds several image addresses separated by commas; splitting it and handling null
     * are left to the reader.
     */
    private String contentImgs;
    private String h5Url;
    private long createTime;
    /**
     * createTime and modifyTime are separate longs with no unit fixed here, and both read 0 when
     * the data leaves them out.
     */
    private long modifyTime;
    private int shareNum;
    private int likeNum;
    private int collectNum;
    private boolean youLike;
    private boolean youCollect;
    private int payNum;
    /**
     * Because the field name already starts with get, its accessors are getGetEmd and setGetEmd.
     */
    private int getEmd;
    private WikiHotEntity word;
    /**
     * author reuses OtherEntity, so it carries its own youFollow flag, separate from this item's
     * youLike and youCollect.
     */
    private OtherEntity author;

    /**
     * The list layout follows contentType: 1 is an in-app article, 2 a policy file.
     */
    @Override
    public int getItemType() {
        // Every contentType value that appears in the data needs a layout registered in the
        // adapter under the same number.
        return contentType;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public String getContentShort() {
        return contentShort;
    }

    public void setContentShort(String contentShort) {
        this.contentShort = contentShort;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getContentImgs() {
        return contentImgs;
    }

    public void setContentImgs(String contentImgs) {
        this.contentImgs = contentImgs;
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

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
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

    public int getPayNum() {
        return payNum;
    }

    public void setPayNum(int payNum) {
        this.payNum = payNum;
    }

    public int getGetEmd() {
        return getEmd;
    }

    public void setGetEmd(int getEmd) {
        this.getEmd = getEmd;
    }

    public WikiHotEntity getWord() {
        return word;
    }

    public void setWord(WikiHotEntity word) {
        this.word = word;
    }

    public OtherEntity getAuthor() {
        return author;
    }

    public void setAuthor(OtherEntity author) {
        this.author = author;
    }
}
