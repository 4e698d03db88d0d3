/*
 * Accessors for one comment: its author's id and name, its text, and the id and name of the user
 * it replies to.
 */
package com.selronex.school.social;

public interface SocialCommentEntry {
    String getUserId();

    void setUserId(String userId);

    String getName();

    void setName(String name);

    String getComment();

    void setComment(String comment);

    String getReplyId();

    void setReplyId(String replyId);

    String getReplyName();

    void setReplyName(String replyName);
}
