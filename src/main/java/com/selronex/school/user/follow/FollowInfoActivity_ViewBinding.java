/*
 * Binds FollowInfoActivity's tab strip and pager fields from its layout after the base toolbar
 * binding, and clears them again in unbind. Each lookup throws if its view is missing or has the
 * wrong type.
 */
package com.selronex.school.user.follow;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.selronex.school.R;
import com.selronex.school.base.PaddingToolbarActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class FollowInfoActivity_ViewBinding extends PaddingToolbarActivity_ViewBinding {
  private FollowInfoActivity target;

  @UiThread
  public FollowInfoActivity_ViewBinding(FollowInfoActivity target) {
    // Uses the window's decor view as the root for view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowInfoActivity_ViewBinding(FollowInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mVpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mVpPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FollowInfoActivity target = this.target;
    // Calling unbind twice throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both view fields are cleared before the base binding releases its own.
    target.mTabLayout = null;
    target.mVpPager = null;

    super.unbind();
  }
}
