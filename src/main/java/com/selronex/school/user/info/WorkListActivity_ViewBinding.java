/*
 * Binds rc_list into WorkListActivity.mRcList after the base binding and clears it in unbind
 * before the base binding does its part.
 */
package com.selronex.school.user.info;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.selronex.school.R;
import com.selronex.school.base.ToolbarActivity_ViewBinding;

/**
 * Binds the list of WorkListActivity.
 */
public class WorkListActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private WorkListActivity target;

  @UiThread
  public WorkListActivity_ViewBinding(WorkListActivity target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkListActivity_ViewBinding(WorkListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws IllegalStateException when rc_list is missing or is not a RecyclerView.
    target.mRcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRcList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WorkListActivity target = this.target;
    // Refuses a second unbind by throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcList = null;

    super.unbind();
  }
}
