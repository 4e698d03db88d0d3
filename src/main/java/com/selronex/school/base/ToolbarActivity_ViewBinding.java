/*
 * Fills the toolbar and title fields of a ToolbarActivity from its view tree and sets them back to
 * null on unbind.
 */
package com.selronex.school.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selronex.school.R;

public class ToolbarActivity_ViewBinding implements Unbinder {
  private ToolbarActivity target;

  /**
   * Without an explicit source view, lookups run over the window's decor view, so the content
   * layout must already be set.
   */
  @UiThread
  public ToolbarActivity_ViewBinding(ToolbarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToolbarActivity_ViewBinding(ToolbarActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  /**
   * Subclass bindings must call this after clearing their own fields. A second call throws because
   * target is already null.
   */
  @CallSuper
  @Override
  public void unbind() {
    ToolbarActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mToolbar = null;
    target.mTvTitle = null;
  }
}
