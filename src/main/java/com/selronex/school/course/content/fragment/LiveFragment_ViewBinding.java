/*
 * Connects LiveFragment's fields to views in its layout and wires the rl_live and rl_recorded rows
 * to onViewClicked. The constructor looks up each view. For the two clickable rows it also keeps
 * the view in a field, so unbind can later remove the listener. unbind nulls the fragment's fields
 * and drops those listeners.
 */
package com.selronex.school.course.content.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;

public class LiveFragment_ViewBinding implements Unbinder {
    private LiveFragment target;

    /**
     * Kept only so unbind can clear the click listeners set on these rows.
     */
    private View liveView;
    private View recordedView;

    @UiThread
    public LiveFragment_ViewBinding(final LiveFragment target, View source) {
        this.target = target;

        target.mRcLive = Utils.findRequiredViewAsType(source, R.id.rc_live, "field 'mRcLive'", RecyclerView.class);
        target.mRcRecorded = Utils.findRequiredViewAsType(source, R.id.rc_recorded, "field 'mRcRecorded'", RecyclerView.class);
        View view;
        // The message names both the field and the method, so a missing rl_live view is reported
        // against both bindings.
        view = Utils.findRequiredView(source, R.id.rl_live, "field 'mRlLive' and method 'onViewClicked'");
        target.mRlLive = Utils.castView(view, R.id.rl_live, "field 'mRlLive'", RelativeLayout.class);
        liveView = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // pending, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_recorded, "field 'mRlRecorded' and method 'onViewClicked'");
        target.mRlRecorded = Utils.castView(view, R.id.rl_recorded, "field 'mRlRecorded'", RelativeLayout.class);
        recordedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mLlData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'mLlData'", LinearLayout.class);
        target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveFragment target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRcLive = null;
        target.mRcRecorded = null;
        target.mRlLive = null;
        target.mRlRecorded = null;
        target.mLlData = null;
        target.mLlRoot = null;

        // Each listener captured the final target, so removing the listeners drops their
        // references to the fragment.
        liveView.setOnClickListener(null);
        liveView = null;
        recordedView.setOnClickListener(null);
        recordedView = null;
    }
}
