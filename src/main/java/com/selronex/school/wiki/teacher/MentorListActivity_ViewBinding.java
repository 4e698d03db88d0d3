/*
 * Binds the mentor list activity's RecyclerView, SwipeRefreshLayout and apply ImageView, and sends
 * apply clicks to onViewClicked. The constructor lets the base binding run first, and unbind
 * releases these references and the listener before handing over to the base class.
 */
package com.selronex.school.wiki.teacher;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;
import com.selronex.school.base.PaddingToolbarActivity_ViewBinding;

public class MentorListActivity_ViewBinding extends PaddingToolbarActivity_ViewBinding {
  private MentorListActivity target;

  /**
   * Keeps the apply view so that unbind can remove its click listener.
   */
  private View viewIvApply;

  @UiThread
  public MentorListActivity_ViewBinding(MentorListActivity target) {
    // Searches from the window's decor view, so the ids are looked up across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MentorListActivity_ViewBinding(final MentorListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRcList'", RecyclerView.class);
    target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_apply, "field 'mIvApply' and method 'onViewClicked'");
    target.mIvApply = Utils.castView(view, R.id.iv_apply, "field 'mIvApply'", ImageView.class);
    viewIvApply = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not open the create or
    // audit screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });

  }

  @Override
  public void unbind() {
    MentorListActivity target = this.target;
    // A second call fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcList = null;
    target.mSwRefresh = null;
    target.mIvApply = null;

    // The listener is removed before the reference is dropped, so the view no longer holds a
    // handler that points at the activity.
    viewIvApply.setOnClickListener(null);
    viewIvApply = null;

    super.unbind();
  }
}
