/*
 * Fills a BaseLectureWorkHolder's list and refresh-layout fields from its inflated view, and nulls
 * them again on unbind. Both ids must exist with the stated types, or findRequiredViewAsType
 * throws. A second unbind call throws IllegalStateException, because the target reference has
 * already been cleared.
 */
package com.selronex.school.course.work.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selronex.school.R;

public class BaseLectureWorkHolder_ViewBinding implements Unbinder {

    private BaseLectureWorkHolder target;

    @UiThread
    public BaseLectureWorkHolder_ViewBinding(BaseLectureWorkHolder target, View source) {
        this.target = target;

        target.mRcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRcList'", RecyclerView.class);
        target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Keeps a local copy so the fields can still be cleared after this.target is set to null.
        BaseLectureWorkHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRcList = null;
        target.mSwRefresh = null;
    }
}
