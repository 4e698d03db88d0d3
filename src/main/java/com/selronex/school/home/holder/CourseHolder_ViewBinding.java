/*
 * Binds CourseHolder's header views and grid and wires the rl_all row to onViewClicked. unbind
 * clears the fields and the listener and throws if called twice.
 */
package com.selronex.school.home.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;

public class CourseHolder_ViewBinding implements Unbinder {
  private CourseHolder target;

  private View viewRlAll;

  @UiThread
  public CourseHolder_ViewBinding(final CourseHolder target, View source) {
    this.target = target;

    View view;
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRcList'", RecyclerView.class);
    // rl_all has no field on the holder, only a click method, so the view is kept in viewRlAll
    // only to detach its listener during unbind.
    view = Utils.findRequiredView(source, R.id.rl_all, "method 'onViewClicked'");
    viewRlAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  /**
   * There is no parent binding to release, because this class implements Unbinder directly.
   */
  @CallSuper
  @Override
  public void unbind() {
    CourseHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLeft = null;
    target.mIvArrow = null;
    target.mTvRight = null;
    target.mRcList = null;

    viewRlAll.setOnClickListener(null);
    viewRlAll = null;
  }
}
