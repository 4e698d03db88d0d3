/*
 * Holds one comment on a social post and exposes it through the SocialCommentEntry interface,
 * which reads and writes the same fields as the plain getters and setters. The interface's name,
 * reply name and reply id are aliases: setName and setUserNickName both write userNickName,
 * setReplyName and setUserbNickName both write userbNickName, and setReplyId and setUserbId both
 * write userbId. A change made through either path is therefore seen by the other.
 */
package com.selronex.school.social.bean;

import com.selronex.school.social.SocialCommentEntry;

public class CommentEntity implements SocialCommentEntry {

    private String commentId;//评论id
    private String contentId;//社交id
    private int likeNum;//点赞数
    private String comment;//评论内容
    private String userId;//回复用户id
    /**
     * Kept apart from userbId; only userbId is reachable through the interface's reply id
     * accessors.
     */
    private String fcommentId;//回复
    /**
     * Boxed, so status stays null when never set, while likeNum and the two times default to 0.
     */
    private Integer status;//状态
    private long createTime;//创建时间
    private long modifyTime;//更新时间
    //用户昵称
    private String userNickName;

    //被回复用户昵称
    private String userbNickName;
    //被回复用户id
    private String userbId;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getUserbId() {
        return userbId;
    }

    public void setUserbId(String userbId) {
        this.userbId = userbId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public String getFcommentId() {
        return fcommentId;
    }

    public void setFcommentId(String fcommentId) {
        this.fcommentId = fcommentId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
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

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserbNickName() {
        return userbNickName;
    }

    public void setUserbNickName(String userbNickName) {
        this.userbNickName = userbNickName;
    }

    /**
     * The interface's name is the commenter's nickname field, not userId.
     */
    @Override
    public String getName() {
        return getUserNickName();
    }

    @Override
    public String getReplyName() {
        return getUserbNickName();
    }

    @Override
    public String getComment() {
        return this.comment;
    }

    @Override
    public void setName(String name) {
        setUserNickName(name);
    }

    @Override
    public void setReplyName(String replyName) {
        setUserbNickName(replyName);
    }

    @Override
    public void setComment(String comment) {
        this.comment=comment;
    }

    /**
     * Unlike name and reply id, the user id has no alias field; the interface reads and writes
     * userId directly.
     */
    @Override
    public String getUserId() {
        return userId;
    }

    /**
     * Writes userbId, the same field that setUserbId sets.
     */
    @Override
    public void setReplyId(String replyId) {
        setUserbId(replyId);
    }

    @Override
    public String getReplyId() {
        return getUserbId();
    }

    @Override
    public void setUserId(String userId) {
        this.userId=userId;
    }
}
