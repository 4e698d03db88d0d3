/*
 * Connects MyCourseHolder to its layout: it looks up the RecyclerView field by id in a source view
 * and puts click listeners on the two add views that forward to onViewClicked. unbind undoes all
 * of this and may succeed only once.
 */
package com.selronex.school.course.home.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;

public class MyCourseHolder_ViewBinding implements Unbinder {
  private MyCourseHolder target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View viewIvAdd;

  private View viewTvAdd;

  @UiThread
  public MyCourseHolder_ViewBinding(final MyCourseHolder target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the field or method, when the id is absent or the view has
    // the wrong type.
    target.mRcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRcList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    viewIvAdd = view;
    // Butter Knife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap opens the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    viewTvAdd = view;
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
    MyCourseHolder target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcList = null;

    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
  }
}
