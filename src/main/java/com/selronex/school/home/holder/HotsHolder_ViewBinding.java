/*
 * Connects HotsHolder to its layout. The constructor finds each required view by id, casts it into
 * the holder's field and attaches click listeners: the three item rows forward to onClickStart,
 * the three follow buttons to onClickHot, and the batch and hot headers to onViewClicked. Each
 * clickable view is also kept in a field of its own, because ll_batch and ll_hot have no holder
 * field and unbind needs all eight to detach their listeners. unbind clears the holder's fields
 * and the listeners, and it may run only once.
 */
package com.selronex.school.home.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;

public class HotsHolder_ViewBinding implements Unbinder {
  private HotsHolder target;

  private View viewLlOne;

  private View viewBtOne;

  private View viewLlTwo;

  private View viewBtTwo;

  private View viewLlThree;

  private View viewBtThree;

  private View viewLlBatch;

  private View viewLlHot;

  /**
   * Runs on the UI thread. If a view is missing from source or has the wrong class, the Utils
   * lookups throw, and the description strings name the field or method in that error.
   */
  @UiThread
  public HotsHolder_ViewBinding(final HotsHolder target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    target.mIvOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'mIvOne'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_one, "field 'mLlOne' and method 'onClickStart'");
    target.mLlOne = Utils.castView(view, R.id.ll_one, "field 'mLlOne'", LinearLayout.class);
    viewLlOne = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickStart(v);
      }
    });
    target.mTvNameOne = Utils.findRequiredViewAsType(source, R.id.tv_name_one, "field 'mTvNameOne'", TextView.class);
    target.mTvFollowOne = Utils.findRequiredViewAsType(source, R.id.tv_follow_one, "field 'mTvFollowOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_one, "field 'mBtOne' and method 'onClickHot'");
    target.mBtOne = Utils.castView(view, R.id.bt_one, "field 'mBtOne'", Button.class);
    viewBtOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHot(v);
      }
    });
    target.mIvTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'mIvTwo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_two, "field 'mLlTwo' and method 'onClickStart'");
    target.mLlTwo = Utils.castView(view, R.id.ll_two, "field 'mLlTwo'", LinearLayout.class);
    viewLlTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickStart(v);
      }
    });
    target.mTvNameTwo = Utils.findRequiredViewAsType(source, R.id.tv_name_two, "field 'mTvNameTwo'", TextView.class);
    target.mTvFollowTwo = Utils.findRequiredViewAsType(source, R.id.tv_follow_two, "field 'mTvFollowTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_two, "field 'mBtTwo' and method 'onClickHot'");
    target.mBtTwo = Utils.castView(view, R.id.bt_two, "field 'mBtTwo'", Button.class);
    viewBtTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHot(v);
      }
    });
    target.mIvThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'mIvThree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_three, "field 'mLlThree' and method 'onClickStart'");
    target.mLlThree = Utils.castView(view, R.id.ll_three, "field 'mLlThree'", LinearLayout.class);
    viewLlThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickStart(v);
      }
    });
    target.mTvNameThree = Utils.findRequiredViewAsType(source, R.id.tv_name_three, "field 'mTvNameThree'", TextView.class);
    target.mTvFollowThree = Utils.findRequiredViewAsType(source, R.id.tv_follow_three, "field 'mTvFollowThree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_three, "field 'mBtThree' and method 'onClickHot'");
    target.mBtThree = Utils.castView(view, R.id.bt_three, "field 'mBtThree'", Button.class);
    viewBtThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHot(v);
      }
    });
    // ll_batch and ll_hot bind only a method, so their views are kept here and not in the holder.
    view = Utils.findRequiredView(source, R.id.ll_batch, "method 'onViewClicked'");
    viewLlBatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hot, "method 'onViewClicked'");
    viewLlHot = view;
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
    HotsHolder target = this.target;
    // The target doubles as the bound flag: clearing it first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvMore = null;
    target.mIvOne = null;
    target.mLlOne = null;
    target.mTvNameOne = null;
    target.mTvFollowOne = null;
    target.mBtOne = null;
    target.mIvTwo = null;
    target.mLlTwo = null;
    target.mTvNameTwo = null;
    target.mTvFollowTwo = null;
    target.mBtTwo = null;
    target.mIvThree = null;
    target.mLlThree = null;
    target.mTvNameThree = null;
    target.mTvFollowThree = null;
    target.mBtThree = null;

    // Removing the listeners keeps clicks on views that outlive the binding from reaching the
    // cleared holder.
    viewLlOne.setOnClickListener(null);
    viewLlOne = null;
    viewBtOne.setOnClickListener(null);
    viewBtOne = null;
    viewLlTwo.setOnClickListener(null);
    viewLlTwo = null;
    viewBtTwo.setOnClickListener(null);
    viewBtTwo = null;
    viewLlThree.setOnClickListener(null);
    viewLlThree = null;
    viewBtThree.setOnClickListener(null);
    viewBtThree = null;
    viewLlBatch.setOnClickListener(null);
    viewLlBatch = null;
    viewLlHot.setOnClickListener(null);
    viewLlHot = null;
  }
}
