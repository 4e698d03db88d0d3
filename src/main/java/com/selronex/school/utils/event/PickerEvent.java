/*
 * Carries one picker result, a text, a time or a start and end year pair, with kind recording
 * which constructor filled it; the other fields keep their zero or null defaults.
 */
package com.selronex.school.utils.event;

/**
 * 选择器事件
 */
public class PickerEvent {
    private String text;
    private long time;
    private int startYear;
    private int endYear;
    /**
     * Bit-style tags: 0x01 for text, 0x10 for time, 0x100 for a year range.
     */
    private int kind;

    public PickerEvent(String text) {
        this.text = text;
        kind = 0x01;
    }

    public PickerEvent(long time) {
        this.time = time;
        kind = 0x10;
    }

    public PickerEvent(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
        kind = 0x100;
    }

    public String getText() {
        return text;
    }

    public long getTime() {
        return time;
    }

    public int getStartYear() {
        return startYear;
    }

    public int getEndYear() {
        return endYear;
    }

    public int getKind() {
        return kind;
    }

    @Override
    public String toString() {
        // The string leaves out kind.
        return "PickerEvent{" +
                "mString='" + text + '\'' +
                ", mTime=" + time +
                ", mStartYear=" + startYear +
                ", mEndYear=" + endYear +
                '}';
    }
}
