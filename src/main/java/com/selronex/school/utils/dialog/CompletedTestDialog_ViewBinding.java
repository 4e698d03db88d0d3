/*
 * Butter Knife binding for CompletedTestDialog that binds no fields. It only sends clicks on the
 * close and next views to the dialog's onViewClicked with the clicked view, so that method can
 * tell them apart by id. unbind drops the dialog reference and both listeners, and throws if
 * called twice.
 */
package com.selronex.school.utils.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;

public class CompletedTestDialog_ViewBinding implements Unbinder {
  private CompletedTestDialog target;

  /**
   * Held only so unbind can detach its listener.
   */
  private View tvClose;

  private View tvNext;

  @UiThread
  public CompletedTestDialog_ViewBinding(final CompletedTestDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    tvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNext = view;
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
    // No dialog fields need clearing, so the reference is nulled directly without a local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvClose.setOnClickListener(null);
    tvClose = null;
    tvNext.setOnClickListener(null);
    tvNext = null;
  }
}
