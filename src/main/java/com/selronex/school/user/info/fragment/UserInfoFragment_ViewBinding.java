/*
 * Finds UserInfoFragment's two lists, three edit buttons and two info texts in the given root and
 * stores them in the fragment's fields, with every button click sent to onViewClicked. It
 * implements Unbinder itself, so there is no base binding to run before or after. The three
 * clickable views are also kept here, because unbind removes their listeners after clearing the
 * fragment's fields. A missing id or a wrong view type throws IllegalStateException while binding.
 */
package com.selronex.school.user.info.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;

/**
 * Binds the work and education lists, the hometown and birthday texts, and sends clicks on the
 * three edit buttons to onViewClicked.
 */
public class UserInfoFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbound, and unbind checks it to refuse a second call.
   */
  private UserInfoFragment target;

  private View viewTvAddWork;
  private View viewTvAddEducation;
  private View viewTvEditInfo;

  /**
   * Unlike the activity bindings there is no one-argument form, so the caller must supply the root
   * view.
   */
  @UiThread
  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    this.target = target;

    View view;
    target.mRcWork = Utils.findRequiredViewAsType(source, R.id.rc_work, "field 'mRcWork'", RecyclerView.class);
    target.mRcEducation = Utils.findRequiredViewAsType(source, R.id.rc_education, "field 'mRcEducation'", RecyclerView.class);
    // One lookup provides both the mTvAddWork field and the view that gets the click listener.
    view = Utils.findRequiredView(source, R.id.tv_add_work, "field 'mTvAddWork' and method 'onViewClicked'");
    target.mTvAddWork = Utils.castView(view, R.id.tv_add_work, "field 'mTvAddWork'", TextView.class);
    viewTvAddWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view so onViewClicked can tell the three buttons apart by id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_education, "field 'mTvAddEducation' and method 'onViewClicked'");
    target.mTvAddEducation = Utils.castView(view, R.id.tv_add_education, "field 'mTvAddEducation'", TextView.class);
    viewTvAddEducation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_info, "field 'mTvEditInfo' and method 'onViewClicked'");
    target.mTvEditInfo = Utils.castView(view, R.id.tv_edit_info, "field 'mTvEditInfo'", TextView.class);
    viewTvEditInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only texts, bound without listeners.
    target.mTvHometown = Utils.findRequiredViewAsType(source, R.id.tv_hometown, "field 'mTvHometown'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcWork = null;
    target.mRcEducation = null;
    target.mTvAddWork = null;
    target.mTvAddEducation = null;
    target.mTvEditInfo = null;
    target.mTvHometown = null;
    target.mTvBirthday = null;

    // Detaching the listeners drops the anonymous classes' references to the captured fragment.
    viewTvAddWork.setOnClickListener(null);
    viewTvAddWork = null;
    viewTvAddEducation.setOnClickListener(null);
    viewTvAddEducation = null;
    viewTvEditInfo.setOnClickListener(null);
    viewTvEditInfo = null;
  }
}
