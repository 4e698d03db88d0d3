/*
 * Connects TeacherActivity's view fields, click handler, color and strings to a view tree, and
 * undoes the view part on unbind. The constructor fills every field before it returns, so the
 * activity can use them right after binding. unbind clears them and detaches the two click
 * listeners, and it may run only once.
 */
package com.selronex.school.course.content;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;
import com.selronex.school.base.ToolbarActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeacherActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private TeacherActivity target;

  private View viewRlRemove;

  private View viewRlAdd;

  /**
   * Without an explicit root view, the activity window's decor view is searched.
   */
  @UiThread
  public TeacherActivity_ViewBinding(TeacherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherActivity_ViewBinding(final TeacherActivity target, View source) {
    // The parent binding runs first, before this class looks up its own views.
    super(target, source);

    this.target = target;

    View view;
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
    target.mTvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'mTvFans'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mRcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRcList'", RecyclerView.class);
    // rl_add and rl_remove are each kept both as a typed field on the activity and as a raw view
    // here, so that unbind can remove their listeners. Both forward to the same onViewClicked
    // through ButterKnife's debouncing listener.
    view = Utils.findRequiredView(source, R.id.rl_add, "field 'mRlAdd' and method 'onViewClicked'");
    target.mRlAdd = Utils.castView(view, R.id.rl_add, "field 'mRlAdd'", RelativeLayout.class);
    viewRlAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_remove, "field 'mRlRemove' and method 'onViewClicked'");
    target.mRlRemove = Utils.castView(view, R.id.rl_remove, "field 'mRlRemove'", RelativeLayout.class);
    viewRlRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // The color and strings come from the source view's context, not from the activity directly.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mWhite = ContextCompat.getColor(context, R.color.white);
    target.mCourse = res.getString(R.string.his_course);
    target.mArticle = res.getString(R.string.his_article);
    target.mTitle = res.getString(R.string.home_page);
    target.mFans = res.getString(R.string.fans);
  }

  @Override
  public void unbind() {
    TeacherActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mTvFans = null;
    target.mTvContent = null;
    target.mRcList = null;
    target.mRlAdd = null;
    target.mRlRemove = null;

    viewRlAdd.setOnClickListener(null);
    viewRlAdd = null;
    viewRlRemove.setOnClickListener(null);
    viewRlRemove = null;

    // The parent binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
