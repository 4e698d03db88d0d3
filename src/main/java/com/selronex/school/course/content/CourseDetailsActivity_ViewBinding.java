/*
 * Connects CourseDetailsActivity's annotated fields to views and strings. The constructor finds
 * each required view in source and casts it, keeps the five clickable views, and routes their
 * clicks through debouncing listeners to the single onViewClicked switch. unbind reverses this
 * exactly once: it nulls the fields and detaches the listeners before the superclass unbinds.
 */
package com.selronex.school.course.content;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;
import com.selronex.school.base.PaddingToolbarActivity_ViewBinding;

public class CourseDetailsActivity_ViewBinding extends PaddingToolbarActivity_ViewBinding {
    /**
     * Set to null by unbind; a null target means the bindings were already released.
     */
    private CourseDetailsActivity target;
    /**
     * These five views are kept only so unbind can detach their click listeners.
     */
    private View viewHeadShare;
    private View viewHeadCollect;
    private View viewCompany;
    private View viewLearn;
    private View viewBuy;

    @UiThread
    public CourseDetailsActivity_ViewBinding(CourseDetailsActivity activity) {
        // Binds against the whole decor view, so views anywhere in the window can be found.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CourseDetailsActivity_ViewBinding(final CourseDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted field name when the id is missing or the
        // view is of another type.
        target.mTvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'mTvHeadTitle'", TextView.class);
        target.mTvHeadLearning = Utils.findRequiredViewAsType(source, R.id.tv_head_learning, "field 'mTvHeadLearning'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_head_share, "field 'mIvHeadShare' and method 'onViewClicked'");
        target.mIvHeadShare = Utils.castView(view, R.id.iv_head_share, "field 'mIvHeadShare'", ImageView.class);
        viewHeadShare = view;
        // ButterKnife's debouncing listener ignores a repeat click that arrives before the
        // previous one has been processed, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_head_collect, "field 'mIvHeadCollect' and method 'onViewClicked'");
        target.mIvHeadCollect = Utils.castView(view, R.id.iv_head_collect, "field 'mIvHeadCollect'", ImageView.class);
        viewHeadCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mTvHeadContent = Utils.findRequiredViewAsType(source, R.id.tv_head_content, "field 'mTvHeadContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_company, "field 'mRlCompany' and method 'onViewClicked'");
        target.mRlCompany = Utils.castView(view, R.id.rl_company, "field 'mRlCompany'", RelativeLayout.class);
        viewCompany = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
        target.mRcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRcList'", RecyclerView.class);
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        target.mCdView = Utils.findRequiredViewAsType(source, R.id.cd_view, "field 'mCdView'", CardView.class);
        // tv_lean and tv_buy have click bindings only, with no field in the activity.
        viewLearn = Utils.findRequiredView(source, R.id.tv_lean, "method 'onViewClicked'");
        viewLearn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        viewBuy = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
        viewBuy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Both strings are resolved from the resources of the source view's context.
        Resources res = source.getContext().getResources();
        target.mJumpString = res.getString(R.string.jump_key);
        target.mLearn = res.getString(R.string.learn);
    }

    @Override
    public void unbind() {
        // A second unbind throws instead of touching fields that are already null.
        CourseDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTvHeadTitle = null;
            target.mTvHeadLearning = null;
            target.mIvHeadShare = null;
            target.mIvHeadCollect = null;
            target.mTvHeadContent = null;
            target.mRlCompany = null;
            target.mLlRoot = null;
            target.mRcList = null;
            target.mLlBottom = null;
            target.mCdView = null;
            // Detaching the listeners stops the views from keeping a reference to the activity
            // through them.
            this.viewHeadShare.setOnClickListener(null);
            this.viewHeadShare = null;
            this.viewHeadCollect.setOnClickListener(null);
            this.viewHeadCollect = null;
            this.viewCompany.setOnClickListener(null);
            this.viewCompany = null;
            this.viewLearn.setOnClickListener(null);
            this.viewLearn = null;
            this.viewBuy.setOnClickListener(null);
            this.viewBuy = null;
            super.unbind();
        }
    }
}
