/*
 * Mutable pair of strings, a biz code and an out id, each with its own getter and setter and no
 * validation.
 */
package com.selronex.school.utils.bean;

/**
 * 消息实体
 */
public class MessageEntity {
    private String bizCode;
    private String outId;

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public String getOutId() {
        return outId;
    }

    public void setOutId(String outId) {
        this.outId = outId;
    }
}
