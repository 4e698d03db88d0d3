/*
 * Binds AuditTeacherActivity's views. The constructor finds the message view and the confirm
 * button in the given root and wires the button to onViewClicked. unbind undoes this before
 * handing over to the parent binding.
 */
package com.selronex.school.wiki.teacher;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;
import com.selronex.school.base.PaddingToolbarActivity_ViewBinding;

/**
 * Binds the message view and the confirm button on top of the parent bindings.
 */
public class AuditTeacherActivity_ViewBinding extends PaddingToolbarActivity_ViewBinding {
  private AuditTeacherActivity target;

  private View viewBtConfirm;

  @UiThread
  public AuditTeacherActivity_ViewBinding(AuditTeacherActivity target) {
    // The one-argument form searches the window's decor view, so the activity's layout must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditTeacherActivity_ViewBinding(final AuditTeacherActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onViewClicked'");
    viewBtConfirm = view;
    // The debouncing listener drops rapid repeat clicks, so one quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AuditTeacherActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMsg = null;

    viewBtConfirm.setOnClickListener(null);
    viewBtConfirm = null;

    super.unbind();
  }
}
