/*
 * Butter Knife binding for AgreementDialog: the constructor finds the web view and two buttons
 * under the given root view. It stores the web view on the dialog and sends clicks on either
 * button to the dialog's onViewClicked with the clicked view, so that method tells them apart by
 * id. unbind undoes this once and throws if called again.
 */
package com.selronex.school.utils.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;
import com.tencent.smtt.sdk.WebView;

public class AgreementDialog_ViewBinding implements Unbinder {
  private AgreementDialog target;

  /**
   * Button views are held only so unbind can remove their click listeners.
   */
  private View btNot;

  private View btAgree;

  @UiThread
  public AgreementDialog_ViewBinding(final AgreementDialog target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not a WebView; the quoted text
    // names the field in that error.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_not, "method 'onViewClicked'");
    btNot = view;
    // The debouncing listener ignores a second tap that arrives before the first has been
    // dispatched, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_agree, "method 'onViewClicked'");
    btAgree = view;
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
    AgreementDialog target = this.target;
    // Copying target to a local and nulling the field first makes a second unbind fail at once
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    btNot.setOnClickListener(null);
    btNot = null;
    btAgree.setOnClickListener(null);
    btAgree = null;
  }
}
