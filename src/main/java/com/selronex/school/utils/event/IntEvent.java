/*
 * Event carrying one int, set once in the constructor and exposed only through getValue.
 */
package com.selronex.school.utils.event;

/**
 * 发送整型数据
 */
public class IntEvent {
    private int value;

    public IntEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
