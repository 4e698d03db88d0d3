/*
 * Connects OtherUserActivity's avatar, follow button, tabs and pager to their views and routes
 * follow-button clicks to onFocusClicked. unbind reverses all of this. Only tv_focus gets a
 * listener, so it alone is kept in a field for detaching later. Missing or wrongly typed views
 * make the lookups throw IllegalStateException.
 */
package com.selronex.school.user.info;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selronex.school.R;
import com.selronex.school.base.PaddingToolbarActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the header, the tabs and the pager, and sends tv_focus clicks to onFocusClicked.
 */
public class OtherUserActivity_ViewBinding extends PaddingToolbarActivity_ViewBinding {
  private OtherUserActivity target;

  private View viewTvFocus;

  @UiThread
  public OtherUserActivity_ViewBinding(OtherUserActivity target) {
    // This is the activity form, searching from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherUserActivity_ViewBinding(final OtherUserActivity target, View source) {
    // The PaddingToolbarActivity binding runs first.
    super(target, source);

    this.target = target;

    View view;
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
    // One lookup serves both the field and the click, so the listener sits on the same view the
    // activity holds as mTvFocus.
    view = Utils.findRequiredView(source, R.id.tv_focus, "field 'mTvFocus' and method 'onFocusClicked'");
    target.mTvFocus = Utils.castView(view, R.id.tv_focus, "field 'mTvFocus'", TextView.class);
    viewTvFocus = view;
    // The debouncing listener blocks further taps until its posted re-enable runs, so a fast
    // double tap sends one follow request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFocusClicked();
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mVpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mVpPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OtherUserActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mTvFocus = null;
    target.mTabLayout = null;
    target.mVpPager = null;

    // Detaching the listener drops the anonymous class's reference to the captured activity.
    viewTvFocus.setOnClickListener(null);
    viewTvFocus = null;

    super.unbind();
  }
}
