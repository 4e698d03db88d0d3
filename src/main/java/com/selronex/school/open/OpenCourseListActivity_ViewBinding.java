/*
 * Binds the list and refresh views of OpenCourseListActivity by id, on top of the parent toolbar
 * binding, and clears them again on unbind.
 */
package com.selronex.school.open;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.selronex.school.R;
import com.selronex.school.base.PaddingToolbarActivity_ViewBinding;

public class OpenCourseListActivity_ViewBinding extends PaddingToolbarActivity_ViewBinding {
  private OpenCourseListActivity target;

  @UiThread
  public OpenCourseListActivity_ViewBinding(OpenCourseListActivity target) {
    // With no view given, the ids are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenCourseListActivity_ViewBinding(OpenCourseListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRcList'", RecyclerView.class);
    target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OpenCourseListActivity target = this.target;
    // A second unbind throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcList = null;
    target.mSwRefresh = null;

    // This class clears its own fields before the parent binding releases the views it bound.
    super.unbind();
  }
}
