/*
 * Extends the base fragment's view binding for TeacherFragment. After the superclass binds the
 * shared views, it finds iv_cert, stores it in mIvCert and routes its clicks to onViewClicked.
 * unbind undoes this by clearing the field and the listener before handing over to the superclass.
 */
package com.selronex.school.wiki.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;

public class TeacherFragment_ViewBinding extends WikiBaseFragment_ViewBinding {
  private TeacherFragment target;

  /**
   * The view is kept so that unbind can remove its click listener.
   */
  private View certView;

  @UiThread
  public TeacherFragment_ViewBinding(final TeacherFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_cert, "field 'mIvCert' and method 'onViewClicked'");
    target.mIvCert = Utils.castView(view, R.id.iv_cert, "field 'mIvCert'", ImageView.class);
    certView = view;
    // ButterKnife's debouncing listener drops a click that follows another too closely, so
    // onViewClicked is not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TeacherFragment target = this.target;
    // Clearing target on the first unbind makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCert = null;

    certView.setOnClickListener(null);
    certView = null;

    // The base bindings are released last, after this class has cleared its own.
    super.unbind();
  }
}
