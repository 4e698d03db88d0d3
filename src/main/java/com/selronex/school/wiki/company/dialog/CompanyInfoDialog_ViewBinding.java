/*
 * Binds CompanyInfoDialog's title and content views and routes taps on the iv_close view to
 * onViewClicked. The close view is kept in viewIvClose so that unbind can remove its listener as
 * well as clear the fields. A second unbind throws.
 */
package com.selronex.school.wiki.company.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;

public class CompanyInfoDialog_ViewBinding implements Unbinder {
  private CompanyInfoDialog target;

  private View viewIvClose;

  @UiThread
  public CompanyInfoDialog_ViewBinding(final CompanyInfoDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    // DebouncingOnClickListener filters repeated taps that come in quick succession before passing
    // one on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyInfoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;

    // Removing the listener drops the anonymous class's reference to target, so the view no longer
    // keeps the dialog reachable.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
