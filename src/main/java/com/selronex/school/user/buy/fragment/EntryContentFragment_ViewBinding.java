/*
 * Binds the fragment's RecyclerView and SwipeRefreshLayout from the given root view with
 * ButterKnife and nulls them in unbind; findRequiredViewAsType throws if either id is missing or
 * has another type.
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

public class EntryContentFragment_ViewBinding implements Unbinder {
  private EntryContentFragment target;

  @UiThread
  public EntryContentFragment_ViewBinding(EntryContentFragment target, View source) {
    this.target = target;

    target.mRcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRcList'", RecyclerView.class);
    target.mSwRefresh = Utils.findRequiredViewAsType(
        source, R.id.sw_refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntryContentFragment target = this.target;
    // A repeat unbind throws; target is cleared before the fields so the guard catches any later
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcList = null;
    target.mSwRefresh = null;
  }
}
