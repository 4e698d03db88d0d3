/*
 * Finds the activity's list view and refresh layout in the given root and assigns them to its
 * fields, after the toolbar binding in the superclass has done its own lookups. unbind clears
 * these fields first and then the superclass's fields, and it may run only once.
 */
package com.selronex.school.user.message;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.selronex.school.R;
import com.selronex.school.base.ToolbarActivity_ViewBinding;

/**
 * Binds the message list and its refresh layout.
 */
public class MessageActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private MessageActivity target;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // When no root is given, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRcList'", RecyclerView.class);
    target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcList = null;
    target.mSwRefresh = null;

    super.unbind();
  }
}
