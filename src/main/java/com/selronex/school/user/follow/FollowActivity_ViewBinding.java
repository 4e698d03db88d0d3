/*
 * Binds FollowActivity's annotated fields: the constructor looks up the pager view and reads two
 * colors and a title string from resources, and unbind releases the view reference. The subclass
 * binding runs after the base toolbar binding in construction and before it in unbind.
 */
package com.selronex.school.user.follow;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.selronex.school.R;
import com.selronex.school.base.PaddingToolbarActivity_ViewBinding;

public class FollowActivity_ViewBinding extends PaddingToolbarActivity_ViewBinding {
  private FollowActivity target;

  @UiThread
  public FollowActivity_ViewBinding(FollowActivity target) {
    // Uses the window's decor view as the root for view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowActivity_ViewBinding(FollowActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with this id or it is not a ViewPager.
    target.mVpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mVpPager'", ViewPager.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mSelect = ContextCompat.getColor(context, R.color.def_content);
    target.mNormal = ContextCompat.getColor(context, R.color.text_selected);
    // FollowActivity.initPager later overwrites this value.
    target.mTitle = res.getString(R.string.follow_title);
  }

  @Override
  public void unbind() {
    FollowActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view is nulled; the color and string fields keep their values.
    target.mVpPager = null;

    super.unbind();
  }
}
