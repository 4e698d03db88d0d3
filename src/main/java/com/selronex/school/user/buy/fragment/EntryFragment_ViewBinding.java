/*
 * Binds EntryFragment's list and refresh views from the given root with ButterKnife and clears
 * them in unbind; a missing or mistyped view makes the lookup throw at bind time.
 */
package com.selronex.school.user.buy.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selronex.school.R;

public class EntryFragment_ViewBinding implements Unbinder {
  private EntryFragment target;

  @UiThread
  public EntryFragment_ViewBinding(EntryFragment target, View source) {
    this.target = target;

    target.mRcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRcList'", RecyclerView.class);
    target.mSwRefresh = Utils.findRequiredViewAsType(
        source, R.id.sw_refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntryFragment target = this.target;
    // A second unbind throws; target is cleared first so the guard trips on any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcList = null;
    target.mSwRefresh = null;
  }
}
