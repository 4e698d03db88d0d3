/*
 * Holds a single string, mEnd, set through either constructor or setEnd and read back with getEnd.
 */
package com.selronex.school.utils.bean;

/**
 * 顶部收集背景图片
 */
public class HeadBackgroundEntry {
    public HeadBackgroundEntry() {

    }

    public HeadBackgroundEntry(String end) {
        mEnd = end;
    }

    private String mEnd;

    public String getEnd() {
        return mEnd;
    }

    public void setEnd(String end) {
        mEnd = end;
    }
}
