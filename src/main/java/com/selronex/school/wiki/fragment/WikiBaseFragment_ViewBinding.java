/*
 * Butter Knife binding for WikiBaseFragment: the constructor finds the swipe layout and the list
 * in the inflated view and writes them into the fragment's fields, failing if either id is missing
 * or has the wrong type. unbind nulls those fields and drops the target.
 */
package com.selronex.school.wiki.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selronex.school.R;

public class WikiBaseFragment_ViewBinding implements Unbinder {
    private WikiBaseFragment target;

    @UiThread
    public WikiBaseFragment_ViewBinding(WikiBaseFragment target, View source) {
        this.target = target;

        target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
        target.mRcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRcList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WikiBaseFragment target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSwRefresh = null;
        target.mRcList = null;
    }
}
