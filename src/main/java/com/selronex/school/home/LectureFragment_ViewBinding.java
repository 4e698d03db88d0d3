/*
 * Binds LectureFragment to a root view passed by the caller: required views go into the fragment's
 * fields, the two titles and the search icon get debounced listeners calling onViewClicked, and
 * the work colour and transition-name string are read from resources. unbind clears all of it and
 * throws if called twice.
 */
package com.selronex.school.home;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;

public class LectureFragment_ViewBinding implements Unbinder {
  private LectureFragment target;

  private View courseView;

  private View workView;

  private View searchView;

  @UiThread
  public LectureFragment_ViewBinding(final LectureFragment target, View source) {
    this.target = target;

    View view;
    target.mRlTool = Utils.findRequiredViewAsType(source, R.id.rl_tool, "field 'mRlTool'", RelativeLayout.class);
    // One lookup serves both the field and the click listener; castView then throws
    // IllegalStateException if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_course, "field 'mTvCourse' and method 'onViewClicked'");
    target.mTvCourse = Utils.castView(view, R.id.tv_course, "field 'mTvCourse'", TextView.class);
    courseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work, "field 'mTvWork' and method 'onViewClicked'");
    target.mTvWork = Utils.castView(view, R.id.tv_work, "field 'mTvWork'", TextView.class);
    workView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mVpPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    // The search icon has no field; searchView is kept only to detach its listener in unbind.
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Colour and string are resolved once from the root view's context at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mWorkColor = ContextCompat.getColor(context, R.color.course_title_work);
    target.mJumpString = res.getString(R.string.search_img);
  }

  @Override
  @CallSuper
  public void unbind() {
    LectureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTool = null;
    target.mTvCourse = null;
    target.mTvWork = null;
    target.mVpPager = null;

    // Listeners are removed so the views stop referencing the fragment after unbind.
    courseView.setOnClickListener(null);
    courseView = null;
    workView.setOnClickListener(null);
    workView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
