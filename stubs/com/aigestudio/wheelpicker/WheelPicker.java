// Stand-in for AigeStudio's WheelPicker (com.aigestudio.wheelpicker.WheelPicker), which no registry
// serves: a wheel of items built on android.widget.NumberPicker. It shows String.valueOf of each
// item, keeps the current position, and reports a turn of the wheel to its listeners.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends NumberPicker {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    public interface OnWheelChangeListener {
        void onWheelScrolled(int offset);

        void onWheelSelected(int position);

        void onWheelScrollStateChanged(int state);
    }

    private List data = new ArrayList();
    private OnItemSelectedListener onItemSelectedListener;
    private OnWheelChangeListener onWheelChangeListener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker fires this on every step it passes, so during a fling the listeners hear
        // each item in turn. The library reports only the item the wheel comes to rest on.
        // onWheelScrolled is never called here.
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (onWheelChangeListener != null) {
                    onWheelChangeListener.onWheelSelected(newVal);
                }
                if (onItemSelectedListener != null && newVal < data.size()) {
                    onItemSelectedListener.onItemSelected(WheelPicker.this, data.get(newVal), newVal);
                }
            }
        });
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChange(NumberPicker view, int scrollState) {
                if (onWheelChangeListener != null) {
                    onWheelChangeListener.onWheelScrollStateChanged(scrollState);
                }
            }
        });
        // Until setData a wheel holds placeholder numbers, so getData() is never empty.
        for (int i = 1000; i < 1031; i++) {
            data.add(String.valueOf(i));
        }
        setData(data);
    }

    public List getData() {
        return data;
    }

    /** Sets the items; the current position stays, or moves to the last item when past it. */
    public void setData(List data) {
        // A null list becomes an empty wheel here, where the library throws NullPointerException.
        this.data = data == null ? new ArrayList() : data;
        String[] values = new String[Math.max(1, this.data.size())];
        values[0] = "";
        for (int i = 0; i < this.data.size(); i++) {
            values[i] = String.valueOf(this.data.get(i));
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
        setWrapSelectorWheel(false);
    }

    public int getCurrentItemPosition() {
        return getValue();
    }

    public void setSelectedItemPosition(int position) {
        setSelectedItemPosition(position, true);
    }

    /** Moves the wheel to the position; like the library's, this reports to no listener. */
    public void setSelectedItemPosition(int position, boolean animated) {
        // The animated argument is ignored, so the wheel jumps straight to the position.
        setValue(Math.max(0, Math.min(position, getMaxValue())));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        this.onWheelChangeListener = listener;
    }
}
