// Stand-in for the Aliyun player view module (com.aliyun.vodplayerview.view.control.ControlView):
// the player's control bar, here a row with a play/pause button, the position and a "more" button.
package com.aliyun.vodplayerview.view.control;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ControlView extends LinearLayout {

    public interface OnShowMoreClickListener {
        void showMore();
    }

    /** Taken by the player view: a tap on the play/pause button. */
    public interface OnPlayStateClickListener {
        void onPlayStateClick();
    }

    private final TextView playStateBtn;
    private final TextView positionView;
    private OnShowMoreClickListener showMoreClickListener;
    private OnPlayStateClickListener playStateClickListener;

    public ControlView(Context context) {
        this(context, null);
    }

    public ControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0x80000000);
        playStateBtn = addText(context, "\u25B6");
        positionView = addText(context, "00:00");
        positionView.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView moreBtn = addText(context, "\u22EF");
        playStateBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playStateClickListener != null) {
                    playStateClickListener.onPlayStateClick();
                }
            }
        });
        moreBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showMoreClickListener != null) {
                    showMoreClickListener.showMore();
                }
            }
        });
    }

    private TextView addText(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        addView(view);
        return view;
    }

    public void setOnShowMoreClickListener(OnShowMoreClickListener listener) {
        this.showMoreClickListener = listener;
    }

    public void setOnPlayStateClickListener(OnPlayStateClickListener listener) {
        this.playStateClickListener = listener;
    }

    /** Shows whether the player plays and where it stands (milliseconds). */
    public void updateState(boolean playing, long positionMs) {
        playStateBtn.setText(playing ? "\u275A\u275A" : "\u25B6");
        long seconds = positionMs / 1000;
        positionView.setText(String.format(java.util.Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
    }
}
