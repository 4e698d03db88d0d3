/*
 * Wires the open-course holder to its layout: six views are looked up by id and stored in the
 * holder's fields, and taps on two containers are sent to the holder's onViewClicked, which tells
 * them apart by view id. Each lookup fails with an exception if the id is absent from source.
 * unbind undoes all of this and may run only once.
 */
package com.selronex.school.home.holder.wiki;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;

public class HomeOpenCourseHolder_ViewBinding implements Unbinder {
  private HomeOpenCourseHolder target;

  /**
   * Kept so unbind can detach the listener; viewRlCourse is kept for the same reason.
   */
  private View viewRlMore;

  private View viewRlCourse;

  @UiThread
  public HomeOpenCourseHolder_ViewBinding(final HomeOpenCourseHolder target, View source) {
    this.target = target;

    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mTvLive = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'mTvLive'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_more, "method 'onViewClicked'");
    viewRlMore = view;
    // Butter Knife's debouncing listener ignores further clicks until a re-enable posted to the
    // main thread has run, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_course, "method 'onViewClicked'");
    viewRlCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeOpenCourseHolder target = this.target;
    // target is nulled before anything else, so a second unbind reaches this check and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg = null;
    target.mTvLive = null;
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvName = null;
    target.mTvInfo = null;

    // Removing the listener drops the anonymous class that captured target, so the view no longer
    // keeps the holder reachable.
    viewRlMore.setOnClickListener(null);
    viewRlMore = null;
    viewRlCourse.setOnClickListener(null);
    viewRlCourse = null;
  }
}
