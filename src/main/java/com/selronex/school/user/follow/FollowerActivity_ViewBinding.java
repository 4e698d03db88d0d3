/*
 * Binds FollowerActivity's fragment container field from its layout after the base toolbar
 * binding, and nulls it in unbind. The lookup throws if the view is missing or not a FrameLayout.
 */
package com.selronex.school.user.follow;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.selronex.school.R;
import com.selronex.school.base.PaddingToolbarActivity_ViewBinding;

public class FollowerActivity_ViewBinding extends PaddingToolbarActivity_ViewBinding {
  private FollowerActivity target;

  @UiThread
  public FollowerActivity_ViewBinding(FollowerActivity target) {
    // Uses the window's decor view as the root for view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowerActivity_ViewBinding(FollowerActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mFlLayout = Utils.findRequiredViewAsType(source, R.id.fl_fragment, "field 'mFlLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FollowerActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The container field is cleared before the base binding releases its own fields.
    target.mFlLayout = null;

    super.unbind();
  }
}
