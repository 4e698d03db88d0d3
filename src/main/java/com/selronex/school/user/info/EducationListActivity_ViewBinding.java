/*
 * Binds rc_list into EducationListActivity.mRcList and clears it again in unbind, with the base
 * binding running before the lookup and after the clearing.
 */
package com.selronex.school.user.info;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.selronex.school.R;
import com.selronex.school.base.ToolbarActivity_ViewBinding;

/**
 * Binds the list of EducationListActivity.
 */
public class EducationListActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private EducationListActivity target;

  @UiThread
  public EducationListActivity_ViewBinding(EducationListActivity target) {
    // Uses the window's decor view as the root for the search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EducationListActivity_ViewBinding(EducationListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws IllegalStateException if rc_list is not in the layout or is not a RecyclerView.
    target.mRcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRcList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EducationListActivity target = this.target;
    // A repeated unbind throws instead of clearing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcList = null;

    super.unbind();
  }
}
