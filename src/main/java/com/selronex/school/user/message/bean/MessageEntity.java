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

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
