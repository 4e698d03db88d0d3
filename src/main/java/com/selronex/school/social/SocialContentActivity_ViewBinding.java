/*
 * Connects SocialContentActivity's fields to the views of its layout. The constructor finds each
 * required view by id and casts it to the field's type, wires the send button to onViewClicked
 * through a debouncing listener, and reads the jump_key string. unbind clears the fields and the
 * send listener, and may be called only once.
 */
package com.selronex.school.social;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;
import com.selronex.school.base.ToolbarActivity_ViewBinding;

public class SocialContentActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private SocialContentActivity target;

  private View sendView;

  @UiThread
  public SocialContentActivity_ViewBinding(SocialContentActivity target) {
    // The window's decor view is used as the root in which the views are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocialContentActivity_ViewBinding(final SocialContentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRcList'", RecyclerView.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    target.mIvInput = Utils.findRequiredViewAsType(source, R.id.iv_input, "field 'mIvInput'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    View view = Utils.findRequiredView(source, R.id.bt_send, "field 'mBtSend' and method 'onViewClicked'");
    target.mBtSend = Utils.castView(view, R.id.bt_send, "field 'mBtSend'", Button.class);
    sendView = view;
    // The debouncing listener ignores taps that follow too closely on another before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mJumpString = res.getString(R.string.jump_key);
  }

  @Override
  public void unbind() {
    SocialContentActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcList = null;
    target.mEtInput = null;
    target.mIvInput = null;
    target.mTvTitle = null;
    target.mLine = null;
    target.mBtSend = null;

    // Detaches the send listener, which holds the activity, before dropping the view.
    sendView.setOnClickListener(null);
    sendView = null;

    super.unbind();
  }
}
