/*
 * Butter Knife binding for BuyWikiConfirmDialog: the constructor binds the title and money text
 * views and the confirm button. It routes clicks on that button to onViewClicked and loads the
 * money string resource into the dialog. unbind clears the three view fields and the listener,
 * leaves the string in place, and throws on a second call.
 */
package com.selronex.school.utils.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;

public class BuyWikiConfirmDialog_ViewBinding implements Unbinder {
  private BuyWikiConfirmDialog target;

  private View btConfirm;

  @UiThread
  public BuyWikiConfirmDialog_ViewBinding(final BuyWikiConfirmDialog target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    // The button is looked up once and serves both the mTvConfirm field and the click listener;
    // the message names both in a lookup error.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    // Throws if the view with id bt_confirm is not a Button.
    target.mTvConfirm = Utils.castView(view, R.id.bt_confirm, "field 'mTvConfirm'", Button.class);
    btConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);

    Context context = source.getContext();
    target.mMoney = context.getResources().getString(R.string.money);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyWikiConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvConfirm = null;
    target.mTvMoney = null;

    // The listener is detached through the held view, because mTvConfirm has already been nulled
    // on the dialog.
    btConfirm.setOnClickListener(null);
    btConfirm = null;
  }
}
