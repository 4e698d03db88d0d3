/*
 * Connects a StudentsFragment to its layout by looking up the list and refresh views by id,
 * failing if either is missing or has the wrong type. unbind clears both fields and drops the
 * fragment, and calling it again throws IllegalStateException.
 */
package com.selronex.school.social.fragmen;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selronex.school.R;

public class StudentsFragment_ViewBinding implements Unbinder {
  private StudentsFragment target;

  @UiThread
  public StudentsFragment_ViewBinding(StudentsFragment target, View source) {
    this.target = target;

    target.mRcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRcList'", RecyclerView.class);
    target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcList = null;
    target.mSwRefresh = null;
  }
}
