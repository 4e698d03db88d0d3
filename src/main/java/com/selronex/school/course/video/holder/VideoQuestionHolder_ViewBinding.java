/*
 * Binds the input, send button and list fields of VideoQuestionHolder and routes send clicks to
 * onViewClicked; unbind undoes both and may run only once.
 */
package com.selronex.school.course.video.holder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;

public class VideoQuestionHolder_ViewBinding implements Unbinder {
  private VideoQuestionHolder target;

  private View btSendView;

  @UiThread
  public VideoQuestionHolder_ViewBinding(final VideoQuestionHolder target, View source) {
    this.target = target;

    View view;
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    // The button is kept in btSendView so that unbind can still remove its click listener after
    // the field has been cleared.
    view = Utils.findRequiredView(source, R.id.bt_send, "field 'mBtSend' and method 'onViewClicked'");
    target.mBtSend = Utils.castView(view, R.id.bt_send, "field 'mBtSend'", Button.class);
    btSendView = view;
    // DebouncingOnClickListener filters out clicks that come in quick succession before it calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRcList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoQuestionHolder target = this.target;
    if (target == null) {
      // Calling unbind a second time throws, because the first call clears target.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mEtInput = null;
    target.mBtSend = null;
    target.mRcList = null;

    // Removing the listener drops its reference to target, and btSendView is used here because
    // mBtSend is already null.
    btSendView.setOnClickListener(null);
    btSendView = null;
  }
}
