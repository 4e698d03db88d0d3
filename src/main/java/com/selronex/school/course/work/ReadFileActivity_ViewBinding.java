/*
 * Binds ReadFileActivity's frame layout and storage rationale string after the base class's own
 * bindings. unbind clears the frame field and then the base bindings; a second call throws because
 * the target reference is already gone.
 */
package com.selronex.school.course.work;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.selronex.school.R;
import com.selronex.school.base.PaddingToolbarActivity_ViewBinding;

public class ReadFileActivity_ViewBinding extends PaddingToolbarActivity_ViewBinding {
  private ReadFileActivity target;

  @UiThread
  public ReadFileActivity_ViewBinding(ReadFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadFileActivity_ViewBinding(ReadFileActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails at once if the layout lacks a FrameLayout with this id.
    target.mFlLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'mFlLayout'", FrameLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.mStorage = res.getString(R.string.allows_the_use_of_storage_please);
  }

  @Override
  public void unbind() {
    ReadFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlLayout = null;

    super.unbind();
  }
}
