/*
 * Connects CompanyBottomDialog's two view fields to the views with ids rc_list and tv_number in
 * the inflated layout, and clears them on unbind. Each lookup throws, naming the field, if the
 * view is missing or has the wrong type.
 */
package com.selronex.school.wiki.company.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selronex.school.R;

public class CompanyBottomDialog_ViewBinding implements Unbinder {
  private CompanyBottomDialog target;

  @UiThread
  public CompanyBottomDialog_ViewBinding(CompanyBottomDialog target, View source) {
    this.target = target;

    target.mRcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRcList'", RecyclerView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyBottomDialog target = this.target;
    // unbind may run only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcList = null;
    target.mTvNumber = null;
  }
}
