/*
 * Wraps each reply's code, message and payload. BaseObserver uses isSuccess to choose between
 * passing on getData and showing the message from getMsg.
 */
package com.selronex.school.utils.http.bean;

/**
 * The server's reply envelope: {"code": 200, "msg": "...", "data": ...}. Code 200 is success.
 */
public class BaseEntity<T> {

    public static final int CODE_SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }
}
