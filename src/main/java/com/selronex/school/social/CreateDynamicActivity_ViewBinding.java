/*
 * Sets CreateDynamicActivity's view fields from a root view and sends taps on the circle label and
 * the send button to its onViewClicked; unbind reverses all of it. The one-argument constructor
 * uses the window's decor view as the root. The superclass binds its own toolbar views first. Both
 * click targets are also kept here so unbind can detach their listeners.
 */
package com.selronex.school.social;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;
import com.selronex.school.base.ToolbarActivity_ViewBinding;

/**
 * Binds CreateDynamicActivity's views and routes the circle and send clicks to onViewClicked.
 */
public class CreateDynamicActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * Cleared by unbind, and its being null marks the bindings as already released.
   */
  private CreateDynamicActivity target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View viewTvCircle;

  private View viewBtSend;

  @UiThread
  public CreateDynamicActivity_ViewBinding(CreateDynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateDynamicActivity_ViewBinding(final CreateDynamicActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // ButterKnife's findRequired helpers throw an IllegalStateException naming the quoted field
    // when the id is missing or of another type. A layout change therefore fails at bind time
    // rather than later.
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRcImg = Utils.findRequiredViewAsType(source, R.id.rc_img, "field 'mRcImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_circle, "field 'mTvCircle' and method 'onViewClicked'");
    target.mTvCircle = Utils.castView(view, R.id.tv_circle, "field 'mTvCircle'", TextView.class);
    viewTvCircle = view;
    // ButterKnife's debouncing listener ignores further clicks until its reset has been posted to
    // the main thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_send, "field 'mBtSend' and method 'onViewClicked'");
    target.mBtSend = Utils.castView(view, R.id.bt_send, "field 'mBtSend'", Button.class);
    viewBtSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CreateDynamicActivity target = this.target;
    // A second unbind throws instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mRcImg = null;
    target.mTvCircle = null;
    target.mBtSend = null;

    // Removing the listeners stops late taps from calling into an unbound activity.
    viewTvCircle.setOnClickListener(null);
    viewTvCircle = null;
    viewBtSend.setOnClickListener(null);
    viewBtSend = null;

    // The superclass clears its own bindings last, after this class's views.
    super.unbind();
  }
}
