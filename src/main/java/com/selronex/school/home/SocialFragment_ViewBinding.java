/*
 * Connects a SocialFragment to its inflated view tree. The constructor finds each required view by
 * id, casts it into the matching field, hooks click listeners that forward to the fragment's
 * handlers and resolves two colours. unbind clears the view fields and the listeners.
 * findRequiredView throws when an id is missing, so binding succeeds only for a layout that holds
 * all five views.
 */
package com.selronex.school.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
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

public class SocialFragment_ViewBinding implements Unbinder {
  private SocialFragment target;

  /**
   * Kept only so unbind can clear the click listener on this view; the same holds for studentsView
   * and editView.
   */
  private View friendsView;

  private View studentsView;

  private View editView;

  @UiThread
  public SocialFragment_ViewBinding(final SocialFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_friends, "field 'mTvFriends' and method 'onViewClicked'");
    target.mTvFriends = Utils.castView(view, R.id.tv_friends, "field 'mTvFriends'", TextView.class);
    friendsView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has
    // finished, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_students, "field 'mTvStudents' and method 'onViewClicked'");
    target.mTvStudents = Utils.castView(view, R.id.tv_students, "field 'mTvStudents'", TextView.class);
    studentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'mIvEdit' and method 'onEdit'");
    target.mIvEdit = Utils.castView(view, R.id.iv_edit, "field 'mIvEdit'", ImageView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEdit(v);
      }
    });
    target.mVpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mVpPager'", ViewPager.class);
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);

    Context context = source.getContext();
    // The colours are read once here, and unbind leaves these int fields as they are.
    target.mNormal = ContextCompat.getColor(context, R.color.def_content);
    target.mSelected = ContextCompat.getColor(context, R.color.home_text_select);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialFragment target = this.target;
    // A second call throws instead of doing nothing, because the first call clears target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvFriends = null;
    target.mTvStudents = null;
    target.mIvEdit = null;
    target.mVpPager = null;
    target.mRlRoot = null;

    friendsView.setOnClickListener(null);
    friendsView = null;
    studentsView.setOnClickListener(null);
    studentsView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
