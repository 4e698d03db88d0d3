/*
 * Fills the dialog's annotated view fields from an inflated root and routes close-icon clicks to
 * onViewClicked; unbind undoes both. The constructor fails at once if any required id is missing
 * or has the wrong view type. The target reference also marks whether the bindings are live:
 * unbind clears it first, so a second call throws.
 */
package com.selronex.school.course.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;

public class CompanyBottomDialog_ViewBinding implements Unbinder {
    private CompanyBottomDialog target;

    /**
     * Kept apart from the dialog's own field so that unbind can still detach the listener after
     * clearing mIvClose.
     */
    private View viewIvClose;

    @UiThread
    public CompanyBottomDialog_ViewBinding(CompanyBottomDialog target, View source) {
        this.target = target;

        View view;
        target.mRcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRcList'", RecyclerView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // The close view serves as both a field and a click source, so it is looked up once, and
        // the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyBottomDialog target = this.target;
        // A null target means unbind already ran; bindings can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRcList = null;
        target.mTvTitle = null;
        target.mIvClose = null;

        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
    }
}
