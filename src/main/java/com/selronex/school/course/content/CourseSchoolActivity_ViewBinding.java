/*
 * Connects CourseSchoolActivity's annotated fields and click handler to views found under a root
 * view, and undoes that on unbind. Views that need a field are looked up by id and cast to the
 * field's type, failing with a message that names the field if the view is missing. Four views,
 * two of them without fields, forward clicks to onViewClicked through debouncing listeners. The
 * color and string fields are resolved once from the root view's context. unbind nulls every
 * field, clears the stored click listeners and throws if it is called a second time.
 */
package com.selronex.school.course.content;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;
import com.selronex.school.base.PaddingToolbarActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class CourseSchoolActivity_ViewBinding extends PaddingToolbarActivity_ViewBinding {
  /**
   * Set to null by unbind, which uses that to detect a second call.
   */
  private CourseSchoolActivity target;

  /**
   * Clickable views are kept so that unbind can remove their listeners.
   */
  private View viewHeadCollect;

  private View viewCompany;

  private View viewBuy;

  private View viewHeadShare;

  @UiThread
  public CourseSchoolActivity_ViewBinding(CourseSchoolActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseSchoolActivity_ViewBinding(final CourseSchoolActivity target, View source) {
    // The base binding handles the superclass fields before this class's own fields are set.
    super(target, source);
    this.target = target;

    target.mTvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'mTvHeadTitle'", TextView.class);
    target.mTvHeadLearning = Utils.findRequiredViewAsType(source, R.id.tv_head_learning, "field 'mTvHeadLearning'", TextView.class);
    View view;
    // findRequiredView throws if the id is missing, with a message naming the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.iv_head_collect, "field 'mIvHeadCollect' and method 'onViewClicked'");
    target.mIvHeadCollect = Utils.castView(view, R.id.iv_head_collect, "field 'mIvHeadCollect'", ImageView.class);
    viewHeadCollect = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvHeadContent = Utils.findRequiredViewAsType(source, R.id.tv_head_content, "field 'mTvHeadContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_company, "field 'mRlCompany' and method 'onViewClicked'");
    target.mRlCompany = Utils.castView(view, R.id.rl_company, "field 'mRlCompany'", RelativeLayout.class);
    viewCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mVpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mVpPager'", ViewPager.class);
    target.mCdView = Utils.findRequiredView(source, R.id.cd_view, "field 'mCdView'");
    // The buy and share views have no fields; they are found only to attach click listeners.
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
    viewBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head_share, "method 'onViewClicked'");
    viewHeadShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // Resolved once here, so later resource changes are not reflected in these fields.
    target.mTitleColor = ContextCompat.getColor(context, R.color.white);
    target.mLearn = res.getString(R.string.learn);
  }

  @Override
  public void unbind() {
    CourseSchoolActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvHeadTitle = null;
    target.mTvHeadLearning = null;
    target.mIvHeadCollect = null;
    target.mTvHeadContent = null;
    target.mRlCompany = null;
    target.mLlRoot = null;
    target.mTabLayout = null;
    target.mLine = null;
    target.mVpPager = null;
    target.mCdView = null;

    // Clearing the listeners stops the views from holding references back to the activity.
    viewHeadCollect.setOnClickListener(null);
    viewHeadCollect = null;
    viewCompany.setOnClickListener(null);
    viewCompany = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
    viewHeadShare.setOnClickListener(null);
    viewHeadShare = null;

    // The base class is unbound last, after this class's own fields and listeners.
    super.unbind();
  }
}
