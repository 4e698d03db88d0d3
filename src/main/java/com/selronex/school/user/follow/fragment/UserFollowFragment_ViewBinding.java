/*
 * Connects UserFollowFragment's mRcList to the rc_list view inside the source view, and fails if
 * it is missing or not a RecyclerView. unbind nulls the field and the stored target, so calling it
 * twice throws IllegalStateException.
 */
package com.selronex.school.user.follow.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selronex.school.R;

public class UserFollowFragment_ViewBinding implements Unbinder {
    private UserFollowFragment target;

    @UiThread
    public UserFollowFragment_ViewBinding(UserFollowFragment target, View source) {
        this.target = target;

        target.mRcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRcList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserFollowFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRcList = null;
    }
}
