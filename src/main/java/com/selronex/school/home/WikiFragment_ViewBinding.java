/*
 * Binds WikiFragment's annotated fields to views from its layout: nine views by type, the search
 * box by cast with a debounced click that calls onSearchClicked, and mJumpString from string
 * resources. Any missing or mistyped required view makes the constructor throw. unbind clears
 * every view field and the listener.
 */
package com.selronex.school.home;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class WikiFragment_ViewBinding implements Unbinder {
    private WikiFragment target;
    /**
     * The search box, kept so unbind can remove its click listener.
     */
    private View view2131296489;

    @UiThread
    public WikiFragment_ViewBinding(final WikiFragment target, View source) {
        this.target = target;

        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);

        // et_key is both a field and a click target, so it is found once, cast to EditText
        // (throwing if it is another type) and then given a debounced listener that calls
        // onSearchClicked.
        View view = Utils.findRequiredView(source, R.id.et_key, "field 'mEtKey' and method 'onSearchClicked'");
        target.mEtKey = Utils.castView(view, R.id.et_key, "field 'mEtKey'", EditText.class);
        view2131296489 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onSearchClicked(arg0);
            }
        });
        target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
        target.mRlTool = Utils.findRequiredViewAsType(source, R.id.rl_tool, "field 'mRlTool'", RelativeLayout.class);
        target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
        target.mLLRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLLRoot'", LinearLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mVpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mVpPager'", ViewPager2.class);
        target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
        // The string is read from the source view's context resources rather than bound to a view,
        // so unbind leaves it set.
        Context context = source.getContext();
        target.mJumpString = context.getResources().getString(R.string.jump_key);
    }

    @Override
    @CallSuper
    public void unbind() {
        WikiFragment target = this.target;
        // Only one unbind is allowed; target is cleared first so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvRight = null;
        target.mEtKey = null;
        target.mIvClose = null;
        target.mIvHead = null;
        target.mRlTool = null;
        target.mSwRefresh = null;
        target.mLLRoot = null;
        target.mTabLayout = null;
        target.mVpPager = null;
        target.mAppBar = null;

        // Removing the listener drops its captured reference to the fragment.
        view2131296489.setOnClickListener(null);
        view2131296489 = null;
    }
}
