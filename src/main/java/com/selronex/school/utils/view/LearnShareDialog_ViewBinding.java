/*
 * Attaches debouncing click listeners to the close icon and the share button that forward to
 * LearnShareDialog.onViewClicked, and keeps both views so unbind can detach them. unbind works
 * once: it clears the target first and throws on any later call.
 */
package com.selronex.school.utils.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;

public class LearnShareDialog_ViewBinding implements Unbinder {
    private LearnShareDialog target;
    private View closeView;
    private View shareView;

    @UiThread
    public LearnShareDialog_ViewBinding(LearnShareDialog target, View view) {
        this.target = target;
        View iV_close = Utils.findRequiredView(view, R.id.iv_close, "method 'onViewClicked'");
        closeView = iV_close;
        iV_close.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // If bt_share is missing from the layout, this lookup throws at bind time.
        View bt_share = Utils.findRequiredView(view, R.id.bt_share, "method 'onViewClicked'");
        shareView = bt_share;
        bt_share.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Removing the listeners keeps delayed clicks from reaching a dialog that has been
        // unbound.
        closeView.setOnClickListener(null);
        closeView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
