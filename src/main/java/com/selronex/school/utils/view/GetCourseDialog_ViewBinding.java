/*
 * Wires the dialog's three clickable views to its onViewClicked handler and can later detach them.
 * The constructor looks up each view by id, keeps it in a field and sets a debouncing click
 * listener that forwards the view. unbind clears the target and removes those listeners, and may
 * run only once.
 */
package com.selronex.school.utils.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;

public class GetCourseDialog_ViewBinding implements Unbinder {
    private GetCourseDialog target;
    private View closeView;
    private View joinView;
    private View notView;

    @UiThread
    public GetCourseDialog_ViewBinding(GetCourseDialog target, View view) {
        this.target = target;
        // findRequiredView throws if the layout lacks the id, and the message names the handler
        // the view was meant for.
        View iV_close = Utils.findRequiredView(view, R.id.iv_close, "method 'onViewClicked'");
        closeView = iV_close;
        iV_close.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View bt_join = Utils.findRequiredView(view, R.id.bt_join, "method 'onViewClicked'");
        joinView = bt_join;
        bt_join.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View tV_not = Utils.findRequiredView(view, R.id.tv_not, "method 'onViewClicked'");
        notView = tV_not;
        tV_not.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before the listeners are removed, so a second unbind call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Removing each listener stops late clicks from reaching a dialog that has been unbound.
        closeView.setOnClickListener(null);
        closeView = null;
        joinView.setOnClickListener(null);
        joinView = null;
        notView.setOnClickListener(null);
        notView = null;
    }
}
