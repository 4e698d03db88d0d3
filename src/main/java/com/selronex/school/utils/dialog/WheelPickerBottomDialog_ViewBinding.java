/*
 * Binds the dialog's title, icons and three wheels by view id into its fields and routes clicks on
 * the confirm and cancel icons to onClickConfirm and onCancel. The constructor does all lookups at
 * once; unbind clears the fields and listeners and can run only once.
 */
package com.selronex.school.utils.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.selronex.school.R;

public class WheelPickerBottomDialog_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private WheelPickerBottomDialog target;

    /**
     * Kept so unbind can detach the click listeners.
     */
    private View confirmView;
    private View cancelView;

    @UiThread
    public WheelPickerBottomDialog_ViewBinding(final WheelPickerBottomDialog target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.iv_confirm, "field 'mIvConfirm' and method 'onClickConfirm'");
        target.mIvConfirm = Utils.castView(view, R.id.iv_confirm, "field 'mIvConfirm'", ImageView.class);
        confirmView = view;
        // DebouncingOnClickListener ignores further clicks posted immediately after one, so a
        // quick double tap runs onClickConfirm once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickConfirm();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'mIvCancel' and method 'onCancel'");
        target.mIvCancel = Utils.castView(view, R.id.iv_cancel, "field 'mIvCancel'", ImageView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCancel();
            }
        });
        target.mWpLeft = Utils.findRequiredViewAsType(source, R.id.wp_left, "field 'mWpLeft'", WheelPicker.class);
        target.mWpMiddle = Utils.findRequiredViewAsType(source, R.id.wp_middle, "field 'mWpMiddle'", WheelPicker.class);
        target.mWpRight = Utils.findRequiredViewAsType(source, R.id.wp_right, "field 'mWpRight'", WheelPicker.class);
    }

    /**
     * Throws IllegalStateException on a second call; otherwise nulls every bound field and removes
     * both click listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        WheelPickerBottomDialog target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mIvConfirm = null;
        target.mIvCancel = null;
        target.mWpLeft = null;
        target.mWpMiddle = null;
        target.mWpRight = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
