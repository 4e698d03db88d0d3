/*
 * Assigns a LiveHolder's icon, title and list views from its inflated layout by id, and fails if
 * any is missing or has another type. unbind sets them back to null and clears target; a second
 * call throws IllegalStateException.
 */
package com.selronex.school.course.content.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selronex.school.R;

public class LiveHolder_ViewBinding implements Unbinder {
  private LiveHolder target;
  
  @UiThread
  public LiveHolder_ViewBinding(LiveHolder target, View source) {
    this.target = target;
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mRcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRcList'", RecyclerView.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    LiveHolder liveHolder = this.target;
    // A null target means the bindings were already cleared, which leads to the exception below.
    if (liveHolder != null) {
      this.target = null;
      liveHolder.mIvIcon = null;
      liveHolder.mTvType = null;
      liveHolder.mRcList = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
