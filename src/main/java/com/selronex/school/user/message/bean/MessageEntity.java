/*
 * Holds the title, content and creation time of one message. It has getters only, and createTime
 * is read as epoch milliseconds where it is formatted.
 */
package com.selronex.school.user.message.bean;

/**
 * One message of the user's message list (user/msg/list.do).
 */
public class MessageEntity {

    private String title;
    private String content;
    private long createTime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }
}
