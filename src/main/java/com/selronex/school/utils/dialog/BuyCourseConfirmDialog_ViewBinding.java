/*
 * Butter Knife binding for BuyCourseConfirmDialog: the constructor fills the dialog's three text
 * views from the inflated root. It wires the confirm button to onViewClicked and loads the money
 * string resource into the dialog. showDetails reads these fields, so binding must finish before
 * onStart. unbind clears the views and the listener and throws on a second call.
 */
package com.selronex.school.utils.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;

public class BuyCourseConfirmDialog_ViewBinding implements Unbinder {
  private BuyCourseConfirmDialog target;

  /**
   * Held only so unbind can detach its listener.
   */
  private View btConfirm;

  @UiThread
  public BuyCourseConfirmDialog_ViewBinding(final BuyCourseConfirmDialog target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onViewClicked'");
    btConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });

    // The string comes from the root view's context resources. unbind leaves it set because it is
    // not a view.
    Context context = source.getContext();
    target.mMoney = context.getResources().getString(R.string.money);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyCourseConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvName = null;
    target.mTvMoney = null;

    btConfirm.setOnClickListener(null);
    btConfirm = null;
  }
}
