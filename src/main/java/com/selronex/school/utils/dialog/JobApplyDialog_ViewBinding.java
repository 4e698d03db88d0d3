/*
 * Butter Knife binding for JobApplyDialog: it binds the hint text view and sends clicks on tv_know
 * to the dialog's onViewClicked. unbind clears both once and throws on a second call.
 */
package com.selronex.school.utils.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;

public class JobApplyDialog_ViewBinding implements Unbinder {
  private JobApplyDialog target;

  private View tvKnow;

  @UiThread
  public JobApplyDialog_ViewBinding(final JobApplyDialog target, View source) {
    this.target = target;

    // Throws if the layout lacks tv_hint or that view is not a TextView.
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_know, "method 'onViewClicked'");
    tvKnow = view;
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
    JobApplyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before clearing the fields is what makes a repeated unbind throw at
    // the check above.
    this.target = null;

    target.mTvHint = null;

    tvKnow.setOnClickListener(null);
    tvKnow = null;
  }
}
