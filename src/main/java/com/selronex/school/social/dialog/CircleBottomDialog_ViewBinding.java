/*
 * Connects the dialog's list and title fields to the views with ids rc_list and tv_title inside
 * the inflated root, and clears them again on unbind. The constructor fails if either view is
 * missing or has the wrong type. unbind may run only once per binding.
 */
package com.selronex.school.social.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selronex.school.R;

public class CircleBottomDialog_ViewBinding implements Unbinder {
    private CircleBottomDialog target;

    @UiThread
    public CircleBottomDialog_ViewBinding(CircleBottomDialog target, View source) {
        this.target = target;

        target.mRcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRcList'", RecyclerView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleBottomDialog target = this.target;
        // Because target is cleared on the first call, a second unbind finds it null and throws
        // instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRcList = null;
        target.mTvTitle = null;
    }
}
