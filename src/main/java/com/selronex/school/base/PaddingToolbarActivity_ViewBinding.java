/*
 * Binds and clears the app bar field of PaddingToolbarActivity, on top of the toolbar bindings its
 * parent class handles.
 */
package com.selronex.school.base;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.selronex.school.R;
import com.google.android.material.appbar.AppBarLayout;

public class PaddingToolbarActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private PaddingToolbarActivity target;

  @UiThread
  public PaddingToolbarActivity_ViewBinding(PaddingToolbarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaddingToolbarActivity_ViewBinding(PaddingToolbarActivity target, View source) {
    // The parent binds mToolbar and mTvTitle first, then app_bar is looked up in the same source
    // view.
    super(target, source);

    this.target = target;

    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
  }

  /**
   * This clears the class's own field and then delegates to the parent, which clears the toolbar
   * fields. A second call throws because target is already null.
   */
  @Override
  public void unbind() {
    PaddingToolbarActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mAppBar = null;

    super.unbind();
  }
}
