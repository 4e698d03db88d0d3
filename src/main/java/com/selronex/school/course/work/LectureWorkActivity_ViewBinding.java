/*
 * Connects LectureWorkActivity's annotated fields to views in its layout and routes taps on four
 * views to onViewClicked. The constructor looks up each id, failing if a view is missing or of the
 * wrong type, keeps the clickable views so their listeners can be removed later, and reads the
 * storage rationale string from resources. unbind reverses all of this and may run only once,
 * since the cleared target is how a second call is detected.
 */
package com.selronex.school.course.work;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;
import com.selronex.school.base.PaddingToolbarActivity_ViewBinding;

public class LectureWorkActivity_ViewBinding extends PaddingToolbarActivity_ViewBinding {
  /**
   * Set to null by unbind; a null value means the bindings are already released.
   */
  private LectureWorkActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View addClickView;

  private View commitClickView;

  private View fileClickView;

  private View copyClickView;

  @UiThread
  public LectureWorkActivity_ViewBinding(LectureWorkActivity target) {
    // Searches the whole window by binding against the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LectureWorkActivity_ViewBinding(LectureWorkActivity target, View source) {
    // The base class binds its own fields first, so the toolbar views exist before these.
    super(target, source);

    this.target = target;

    // Throws if the view is absent or not a TextView; the quoted text names the field in the error
    // message.
    target.mTvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'mTvInfoTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onViewClicked'");
    target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    addClickView = view;
    // The debouncing listener drops a repeated tap arriving before the previous one is handled, so
    // a double tap does not start two permission requests or uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mTvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'mTvFile'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvWeb = Utils.findRequiredViewAsType(source, R.id.tv_web, "field 'mTvWeb'", TextView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'mBtComment' and method 'onViewClicked'");
    target.mBtComment = Utils.castView(view, R.id.bt_commit, "field 'mBtComment'", Button.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.rl_file, "field 'mRlFile' and method 'onViewClicked'");
    target.mRlFile = view;
    fileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlMentor = Utils.findRequiredView(source, R.id.ll_mentor, "field 'mLlMentor'");
    target.mRlScore = Utils.findRequiredView(source, R.id.rl_score, "field 'mRlScore'");
    // This view has no field; only its click listener is kept.
    view = Utils.findRequiredView(source, R.id.iv_copy, "method 'onViewClicked'");
    copyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // The @BindString field gets its value here, from the resources of the source view's context.
    target.mStorage = res.getString(R.string.allows_the_use_of_storage_please);
  }

  @Override
  public void unbind() {
    LectureWorkActivity target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvInfoTitle = null;
    target.mTvTime = null;
    target.mTvStatus = null;
    target.mTvContent = null;
    target.mTvAdd = null;
    target.mTvHint = null;
    target.mTvFile = null;
    target.mTvScore = null;
    target.mTvWeb = null;
    target.mTvComment = null;
    target.mBtComment = null;
    target.mRlFile = null;
    target.mLlMentor = null;
    target.mRlScore = null;

    // Removing the listeners keeps the views from holding on to the activity after unbind.
    addClickView.setOnClickListener(null);
    addClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
    fileClickView.setOnClickListener(null);
    fileClickView = null;
    copyClickView.setOnClickListener(null);
    copyClickView = null;

    // The base bindings are released last, mirroring the constructor order.
    super.unbind();
  }
}
