/*
 * Fills FriendsHolder's list and refresh-layout fields from the given view, loads the jump_key
 * string from that view's resources, and clears the view fields on unbind. The constructor fails
 * if a view is missing or has the wrong type; unbind may be called only once.
 */
package com.selronex.school.social.fragmen;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selronex.school.R;

public class FriendsHolder_ViewBinding implements Unbinder {
    private FriendsHolder target;

    @UiThread
    public FriendsHolder_ViewBinding(FriendsHolder target, View source) {
        this.target = target;

        target.mRcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRcList'", RecyclerView.class);
        target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
        // The string is read through the source view's context, so it follows that context's
        // configuration, such as its locale.
        Context context = source.getContext();
        target.mJumpString = context.getResources().getString(R.string.jump_key);
    }

    @Override
    @CallSuper
    public void unbind() {
        FriendsHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the two view fields are nulled; mJumpString keeps its value after unbind.
        target.mRcList = null;
        target.mSwRefresh = null;
    }
}
