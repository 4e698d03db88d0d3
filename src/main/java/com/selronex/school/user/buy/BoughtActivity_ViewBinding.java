/*
 * Binds BoughtActivity's tab layout and pager from its view tree with ButterKnife, on top of the
 * toolbar bindings the parent class sets up, and clears them again in unbind.
 */
package com.selronex.school.user.buy;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.selronex.school.R;
import com.selronex.school.base.ToolbarActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class BoughtActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private BoughtActivity target;

  @UiThread
  public BoughtActivity_ViewBinding(BoughtActivity target) {
    // The one-argument form searches the whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoughtActivity_ViewBinding(BoughtActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mVpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mVpPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BoughtActivity target = this.target;
    // A second unbind throws; target is nulled before the fields so the guard trips on any repeat
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mVpPager = null;

    // Parent bindings are released last, after this class's own fields.
    super.unbind();
  }
}
