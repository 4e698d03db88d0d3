/*
 * Connects CompanyHolder's mRcList and mSwRefresh to the rc_list and sw_refresh views inside the
 * given view. findRequiredViewAsType fails if either view is missing or of the wrong type. unbind
 * nulls both fields and the stored target, so a second call throws IllegalStateException.
 */
package com.selronex.school.user.follow.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selronex.school.R;

public class CompanyHolder_ViewBinding implements Unbinder {
    private CompanyHolder target;

    @UiThread
    public CompanyHolder_ViewBinding(CompanyHolder target, View view) {
        this.target = target;

        target.mRcList = Utils.findRequiredViewAsType(view, R.id.rc_list, "field 'mRcList'", RecyclerView.class);
        target.mSwRefresh = Utils.findRequiredViewAsType(view, R.id.sw_refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRcList = null;
        target.mSwRefresh = null;
    }
}
