/*
 * Plain data holder for one course question: its text, creation time, the like flag and like
 * count, the answer, and the asker as both a userId and a nested UserBean with nickname and head
 * image. Values go in and out only through setters and getters, with no checks or derived values.
 */
package com.selronex.school.course.comment.bean;

/**
 * FileName: QuestionEntity
 */
public class QuestionEntity {

    private String questionId;
    private String questionContent;
    private long createTime;
    /**
     * Kept apart from likeNum; changing one does not update the other.
     */
    private boolean youLike;
    private int likeNum;
    private String answer;
    private String userId;
    /**
     * Null until setUser is called. userId above is a separate field and is not kept in step with
     * user.getUserId().
     */
    private UserBean user;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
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
        // No bounds check, so zero or negative counts are stored as given.
        this.likeNum = likeNum;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Static nested class, so it can be created without an enclosing QuestionEntity.
     */
    public static class UserBean {

        private String userId;
        private String nickName;
        private String userHeadImg;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getUserHeadImg() {
            return userHeadImg;
        }

        public void setUserHeadImg(String userHeadImg) {
            this.userHeadImg = userHeadImg;
        }
    }
}
