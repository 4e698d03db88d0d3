/*
 * Binds CircleActivity to a view root. It looks up each view by id and stores it in the activity's
 * fields, and it loads mJumpString from resources. It also installs debounced listeners on the
 * focus and edit views that forward to onClick. The base binding is built before these fields and
 * released after them.
 */
package com.selronex.school.social;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;
import com.selronex.school.base.ToolbarActivity_ViewBinding;

/**
 * Binds CircleActivity's views and routes the focus and edit clicks to onClick.
 */
public class CircleActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private CircleActivity target;

  /**
   * Kept so unbind can remove the listener from this exact view.
   */
  private View viewTvFocus;

  private View viewIvEdit;

  @UiThread
  public CircleActivity_ViewBinding(CircleActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleActivity_ViewBinding(final CircleActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // A required lookup fails if tv_focus is missing, and the error message names both the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.tv_focus, "field 'mTvFocus' and method 'onClick'");
    target.mTvFocus = Utils.castView(view, R.id.tv_focus, "field 'mTvFocus'", TextView.class);
    viewTvFocus = view;
    // The debouncing listener drops rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'mIvEdit' and method 'onClick'");
    target.mIvEdit = Utils.castView(view, R.id.iv_edit, "field 'mIvEdit'", ImageView.class);
    viewIvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRcList'", RecyclerView.class);
    target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);

    Context context = source.getContext();
    // Read from the root view's context, which is the same string the BindString field names.
    target.mJumpString = context.getResources().getString(R.string.jump_key);
  }

  @Override
  public void unbind() {
    CircleActivity target = this.target;
    // A second unbind throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so it is dropped even if a later step throws.
    this.target = null;

    target.mIvCover = null;
    target.mTvName = null;
    target.mTvFocus = null;
    target.mIvEdit = null;
    target.mRcList = null;
    target.mSwRefresh = null;

    // Removing the listeners lets the anonymous classes, which hold the activity, be released.
    viewTvFocus.setOnClickListener(null);
    viewTvFocus = null;
    viewIvEdit.setOnClickListener(null);
    viewIvEdit = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
