/*
 * Binds CircleListActivity's RecyclerView field to the rc_list view after the parent class binds
 * the toolbar views, and clears that field again on unbind.
 */
package com.selronex.school.user;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.selronex.school.R;
import com.selronex.school.base.ToolbarActivity_ViewBinding;

public class CircleListActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private CircleListActivity target;

  @UiThread
  public CircleListActivity_ViewBinding(CircleListActivity target) {
    // Uses the window's decor view as the root in which rc_list is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleListActivity_ViewBinding(CircleListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRcList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CircleListActivity target = this.target;
    // A second unbind is rejected, because target is set to null by the first one.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRcList = null;

    super.unbind();
  }
}
