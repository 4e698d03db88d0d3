/*
 * Plain data holder for one comment on a company, with a nested holder for its author. There is
 * only accessor code, so nothing here keeps likeNum in step with youLike.
 */
package com.selronex.school.wiki.company.bean;

/**
 * A comment on a company, with its author, text and like state.
 */
public class CompanyCommentEntity {
    /**
     * Stays null until it is set; no accessor substitutes a default author.
     */
    private SimpleUser author;
    private String comment;
    /**
     * Whether the current user has liked the comment. Code that toggles it must adjust likeNum
     * itself.
     */
    private boolean youLike;
    /**
     * A plain int that starts at 0. A setter call replaces it as given, with no lower bound.
     */
    private int likeNum;

    public SimpleUser getAuthor() {
        return author;
    }

    public void setAuthor(SimpleUser author) {
        this.author = author;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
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

    /**
     * The comment author as shown on the row: avatar, nickname and description.
     */
    public static class SimpleUser {
        /**
         * userHeadImg, nickName and userDes are independent strings that start as null. The
         * getters return them unchanged.
         */
        private String userHeadImg;
        private String nickName;
        private String userDes;

        public String getUserHeadImg() {
            return userHeadImg;
        }

        public void setUserHeadImg(String userHeadImg) {
            this.userHeadImg = userHeadImg;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getUserDes() {
            return userDes;
        }

        public void setUserDes(String userDes) {
            this.userDes = userDes;
        }
    }
}
