/*
 * Connects a CourseHeadHolder to its inflated layout. The constructor finds each view in source by
 * id, casts it to the field's type and assigns it to the holder. It also gives the three card
 * views click listeners that forward to onViewClicked and keeps those views so unbind can detach
 * the listeners. unbind clears the holder's view fields and those listeners, and may run only
 * once; a second call throws IllegalStateException.
 */
package com.selronex.school.course.content.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selronex.school.R;
import com.loopeer.shadow.ShadowView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CourseHeadHolder_ViewBinding implements Unbinder {
  private CourseHeadHolder target;
  
  /**
   * Kept only so unbind can remove the click listener set on this view; the same holds for the two
   * fields below.
   */
  private View viewCdCalender;
  
  private View viewCdChain;
  
  private View viewCdClass;
  
  @UiThread
  public CourseHeadHolder_ViewBinding(final CourseHeadHolder target, View source) {
    this.target = target;
    // findRequiredViewAsType throws, with a message naming the quoted field, if source has no view
    // with the id or the view has another type, so the layout must contain every id used here.
    target.mRcMentor = Utils.findRequiredViewAsType(source, R.id.rc_mentor, "field 'mRcMentor'", RecyclerView.class);
    target.mRlMentor = Utils.findRequiredViewAsType(source, R.id.rl_mentor, "field 'mRlMentor'", RelativeLayout.class);
    target.mIvCounselor = Utils.findRequiredViewAsType(source, R.id.iv_counselor, "field 'mIvCounselor'", CircleImageView.class);
    target.mTvCounselor = Utils.findRequiredViewAsType(source, R.id.tv_counselor, "field 'mTvCounselor'", TextView.class);
    target.mRlCounselor = Utils.findRequiredViewAsType(source, R.id.rl_counselor, "field 'mRlCounselor'", RelativeLayout.class);
    target.mIvMonitor = Utils.findRequiredViewAsType(source, R.id.iv_monitor, "field 'mIvMonitor'", CircleImageView.class);
    target.mTvMonitor = Utils.findRequiredViewAsType(source, R.id.tv_monitor, "field 'mTvMonitor'", TextView.class);
    target.mRlMonitor = Utils.findRequiredViewAsType(source, R.id.rl_monitor, "field 'mRlMonitor'", RelativeLayout.class);
    target.mRlTeacher = Utils.findRequiredViewAsType(source, R.id.rl_teacher, "field 'mRlTeacher'", RelativeLayout.class);
    // Views that also get a click binding are first found as a plain View so the same reference
    // can be stored for unbind, then cast for the holder's field.
    View view = Utils.findRequiredView(source, R.id.cd_calender, "field 'mCdCalender' and method 'onViewClicked'");
    target.mCdCalender = Utils.castView(view, R.id.cd_calender, "field 'mCdCalender'", ShadowView.class);
    this.viewCdCalender = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cd_chain, "field 'mCdChain' and method 'onViewClicked'");
    target.mCdChain = Utils.castView(view, R.id.cd_chain, "field 'mCdChain'", ShadowView.class);
    this.viewCdChain = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cd_class, "field 'mCdClass' and method 'onViewClicked'");
    target.mCdClass = Utils.castView(view, R.id.cd_class, "field 'mCdClass'", ShadowView.class);
    this.viewCdClass = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }
  
  @Override
  @CallSuper
  public void unbind() {
    CourseHeadHolder courseHeadHolder = this.target;
    // target doubles as the bound flag: once it is null, the bindings count as cleared.
    if (courseHeadHolder != null) {
      this.target = null;
      courseHeadHolder.mRcMentor = null;
      courseHeadHolder.mRlMentor = null;
      courseHeadHolder.mIvCounselor = null;
      courseHeadHolder.mTvCounselor = null;
      courseHeadHolder.mRlCounselor = null;
      courseHeadHolder.mIvMonitor = null;
      courseHeadHolder.mTvMonitor = null;
      courseHeadHolder.mRlMonitor = null;
      courseHeadHolder.mRlTeacher = null;
      courseHeadHolder.mCdCalender = null;
      courseHeadHolder.mCdChain = null;
      courseHeadHolder.mCdClass = null;
      // Removing the listeners stops a later click from calling onViewClicked on a holder whose
      // view fields are now null.
      this.viewCdCalender.setOnClickListener(null);
      this.viewCdCalender = null;
      this.viewCdChain.setOnClickListener(null);
      this.viewCdChain = null;
      this.viewCdClass.setOnClickListener(null);
      this.viewCdClass = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
