/*
 * Connects the company list screen's RecyclerView and SwipeRefreshLayout to the activity's fields
 * and clears them on unbind, after the parent binding has bound its own views.
 */
package com.selronex.school.wiki.company;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.selronex.school.R;
import com.selronex.school.base.PaddingToolbarActivity_ViewBinding;

public class CompanyListActivity_ViewBinding extends PaddingToolbarActivity_ViewBinding {
    private CompanyListActivity target;

    @UiThread
    public CompanyListActivity_ViewBinding(CompanyListActivity target) {
        // The lookup root is the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyListActivity_ViewBinding(CompanyListActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRcList'", RecyclerView.class);
        target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CompanyListActivity target = this.target;
        // A second unbind throws, because the target is cleared first and checked on every call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRcList = null;
        target.mSwRefresh = null;

        // The parent is unbound after this class's two fields are nulled.
        super.unbind();
    }
}
