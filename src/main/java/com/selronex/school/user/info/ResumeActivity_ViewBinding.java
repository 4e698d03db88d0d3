/*
 * Binds ResumeActivity's file name and submit button and routes both upload and submit clicks to
 * onViewClicked, which chooses by view id. unbind clears the two fields and detaches both
 * listeners before the base binding unbinds. Missing or wrongly typed views throw
 * IllegalStateException during binding.
 */
package com.selronex.school.user.info;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;
import com.selronex.school.base.ToolbarActivity_ViewBinding;

/**
 * Binds the file name and the two buttons; both buttons go to onViewClicked.
 */
public class ResumeActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private ResumeActivity target;

  private View viewBtUpload;
  private View viewBtSubmit;

  @UiThread
  public ResumeActivity_ViewBinding(ResumeActivity target) {
    // This is the activity form, searching from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeActivity_ViewBinding(final ResumeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'mTvFile'", TextView.class);
    // bt_upload has no activity field, so viewBtUpload is the only reference kept for detaching
    // its listener.
    view = Utils.findRequiredView(source, R.id.bt_upload, "method 'onViewClicked'");
    viewBtUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on because onViewClicked picks upload or submit by its id.
        target.onViewClicked(v);
      }
    });
    // The same view becomes mBtSubmit, which initData may hide, and also receives the submit
    // click.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'mBtSubmit' and method 'onViewClicked'");
    target.mBtSubmit = Utils.castView(view, R.id.bt_submit, "field 'mBtSubmit'", Button.class);
    viewBtSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ResumeActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFile = null;
    target.mBtSubmit = null;

    // Removing the listeners means the anonymous classes no longer reach the activity.
    viewBtUpload.setOnClickListener(null);
    viewBtUpload = null;
    viewBtSubmit.setOnClickListener(null);
    viewBtSubmit = null;

    super.unbind();
  }
}
