/*
 * Connects MasterActivity to its layout by looking up each annotated field by id in the source
 * view, casting it to its declared type and assigning it. The focus and iv_chin views get click
 * listeners that forward to onViewClicked, and they are kept in fields so unbind can detach them.
 * unbind then nulls every bound field and calls the parent's unbind; a second call throws.
 */
package com.selronex.school.wiki.master;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;
import com.selronex.school.base.ToolbarActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class MasterActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private MasterActivity target;

  private View viewTvFocus;

  private View viewIvChin;

  @UiThread
  public MasterActivity_ViewBinding(MasterActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MasterActivity_ViewBinding(final MasterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string goes into the error message when a required view is missing or has
    // the wrong type.
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", CircleImageView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_focus, "field 'mTvFocus' and method 'onViewClicked'");
    target.mTvFocus = Utils.castView(view, R.id.tv_focus, "field 'mTvFocus'", TextView.class);
    viewTvFocus = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap on
    // the focus button triggers a single toggle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'mTvWork'", TextView.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mRcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRcList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_chin, "method 'onViewClicked'");
    viewIvChin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MasterActivity target = this.target;
    // A null target means the bindings were already released, so calling unbind twice is an error
    // rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg = null;
    target.mRlHead = null;
    target.mTvName = null;
    target.mTvDes = null;
    target.mTvFocus = null;
    target.mTvContent = null;
    target.mTvWork = null;
    target.mLine = null;
    target.mRcList = null;

    viewTvFocus.setOnClickListener(null);
    viewTvFocus = null;
    viewIvChin.setOnClickListener(null);
    viewIvChin = null;

    super.unbind();
  }
}
