/*
 * Fills CourseVideoActivity's five bound view fields by looking each one up by id in a source
 * view, which defaults to the activity window's decor view. unbind nulls those fields and is
 * allowed only once.
 */
package com.selronex.school.course.video;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.selronex.school.R;
import com.google.android.material.tabs.TabLayout;

public class CourseVideoActivity_ViewBinding implements Unbinder {
  private CourseVideoActivity target;

  @UiThread
  public CourseVideoActivity_ViewBinding(CourseVideoActivity target) {
    // The decor view is used as the source so the whole window is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseVideoActivity_ViewBinding(CourseVideoActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing or the view has the
    // wrong type.
    target.mVideo = Utils.findRequiredViewAsType(source, R.id.video, "field 'mVideo'", AliyunVodPlayerView.class);
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mVpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mVpPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so a repeated unbind is caught by the null
    // check above.
    this.target = null;

    target.mVideo = null;
    target.mView = null;
    target.mLine = null;
    target.mTabLayout = null;
    target.mVpPager = null;
  }
}
