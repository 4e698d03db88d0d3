/*
 * Binds two views of a WorkHintDialog, the close icon and the copy button, so that a click on
 * either one calls the dialog's onViewClicked with the clicked view. unbind detaches both
 * listeners. Utils.findRequiredView throws if either id is absent from the source view.
 */
package com.selronex.school.course.work.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;

public class WorkHintDialog_ViewBinding implements Unbinder {

    private WorkHintDialog target;

    private View carveView;

    private View mViewPPT;

    @UiThread
    public WorkHintDialog_ViewBinding(final WorkHintDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        carveView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_copy, "method 'onViewClicked'");
        mViewPPT = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call throws, because target is cleared on the first call. Removing the
        // listeners stops the views from holding the dialog through the anonymous classes.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        carveView.setOnClickListener(null);
        carveView = null;
        mViewPPT.setOnClickListener(null);
        mViewPPT = null;
    }
}
