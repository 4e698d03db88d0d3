/*
 * Binds TeacherActivity's annotated fields to views and strings found under a root view, and
 * routes clicks on the focus button and the description row to onViewClicked. The one-argument
 * constructor uses the window's decor view as the root, so the layout must already be set when it
 * runs. unbind clears every field and listener, then the parent's bindings, and may run only once.
 */
package com.selronex.school.wiki.teacher;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;
import com.selronex.school.base.PaddingToolbarActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class TeacherActivity_ViewBinding extends PaddingToolbarActivity_ViewBinding {
	/**
	 * Held until unbind; null afterwards marks the binding as cleared.
	 */
	private TeacherActivity target;

	/**
	 * Kept only so that unbind can detach this view's click listener.
	 */
	private View view2131297001;

	private View view2131297189;

	@UiThread
	public TeacherActivity_ViewBinding(TeacherActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public TeacherActivity_ViewBinding(final TeacherActivity target, View source) {
		// The parent bindings are set up first, so the base-class fields exist before these.
		super(target, source);

		this.target = target;

		View view;
		// findRequiredViewAsType throws, naming the quoted field, when the id is missing or the
		// view has another type.
		target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
		target.mVpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mVpPager'", ViewPager2.class);
		target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
		target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
		target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_focus, "field 'mTvFocus' and method 'onViewClicked'");
		target.mTvFocus = Utils.castView(view, R.id.tv_focus, "field 'mTvFocus'", TextView.class);
		view2131297189 = view;
		// DebouncingOnClickListener drops repeated clicks that arrive within the same frame, so a
		// fast double tap on follow sends a single request.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);

		target.mRlWelfare = Utils.findRequiredViewAsType(source, R.id.rl_welfare, "field 'mRlWelfare'", RelativeLayout.class);

		target.mRlPoint = Utils.findRequiredViewAsType(source, R.id.rl_point, "field 'mRlPoint'", RelativeLayout.class);
		target.mTvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'mTvPoint'", TextView.class);
		target.mTvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'mTvOne'", TextView.class);
		target.mTvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'mTvTwo'", TextView.class);
		// mView is bound as a plain View, with no type check.
		target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
		target.mTvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'mTvThree'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_des, "field 'mLlDes' and method 'onViewClicked'");
		target.mLlDes = Utils.castView(view, R.id.ll_des, "field 'mLlDes'", LinearLayout.class);
		view2131297001 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});

		// Strings are resolved once, at bind time, from the root view's context.
		Resources resources = source.getContext().getResources();
		target.mCourse = resources.getString(R.string.his_course);
		target.mArticle = resources.getString(R.string.his_article);
		target.mTitle = resources.getString(R.string.home_page);
		target.mFans = resources.getString(R.string.fans);
	}

	@Override
	public void unbind() {
		TeacherActivity target = this.target;
		// A second unbind throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTabLayout = null;
		target.mVpPager = null;
		target.mIvHead = null;
		target.mTvInfo = null;
		target.mTvDes = null;
		target.mTvFocus = null;
		target.mTvName = null;

		target.mRlWelfare = null;

		target.mRlPoint = null;
		target.mTvPoint = null;
		target.mTvOne = null;
		target.mTvTwo = null;
		target.mView = null;
		target.mTvThree = null;
		target.mLlDes = null;

		// Removing the listeners stops the views from holding a reference to the activity.
		view2131297189.setOnClickListener(null);
		view2131297189 = null;
		view2131297001.setOnClickListener(null);
		view2131297001 = null;

		// The parent unbinds last, the reverse of the construction order.
		super.unbind();
	}
}
