/*
 * Connects a company detail screen's views to the activity's fields and routes clicks on five of
 * them to one handler. The constructor looks up each view by id under a root view and stores it in
 * a field on the activity. For the clickable views it also keeps its own reference and sets a
 * debouncing click listener. unbind reverses this. It clears the activity's fields, removes the
 * five listeners, and then lets the parent binding release its own views.
 */
package com.selronex.school.wiki.company;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;
import com.selronex.school.base.PaddingToolbarActivity_ViewBinding;

public class CompanyActivity_ViewBinding extends PaddingToolbarActivity_ViewBinding {
    /**
     * Holds the bound activity until unbind runs; null here means the bindings were already
     * cleared.
     */
    private CompanyActivity target;

    /**
     * This field and the four below keep the clickable views so unbind can detach their listeners
     * after the activity's fields are nulled.
     */
    private View viewBtRecruit;

    private View viewLlIndustry;

    private View viewLlProduct;

    private View viewTvFocus;

    private View viewRlFile;

    @UiThread
    public CompanyActivity_ViewBinding(CompanyActivity target) {
        // Uses the window's decor view as the lookup root, so every id is searched for across the
        // whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyActivity_ViewBinding(final CompanyActivity target, View source) {
        // The parent binding runs first so its own views are bound before this screen's fields.
        super(target, source);

        this.target = target;

        View view;
        // Each required lookup fails with an exception that names the quoted field if the id is
        // absent from the layout or has the wrong view type.
        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
        target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
        // For clickable views the view is found once, cast into the activity's field, kept in a
        // private field, and given a listener, in that order.
        view = Utils.findRequiredView(source, R.id.tv_focus, "field 'mTvFocus' and method 'onViewClicked'");
        target.mTvFocus = Utils.castView(view, R.id.tv_focus, "field 'mTvFocus'", TextView.class);
        viewTvFocus = view;
        // The debouncing listener drops rapid repeat clicks. All five clickable views call the
        // same onViewClicked, so the activity must tell them apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRcManager = Utils.findRequiredViewAsType(source, R.id.rc_manager, "field 'mRcManager'", RecyclerView.class);
        // Bound as a plain View with no type cast, looked up by the id rl_manager.
        target.mTvManager = Utils.findRequiredView(source, R.id.rl_manager, "field 'mTvManager'");
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_recruit, "field 'mBtRecruit' and method 'onViewClicked'");
        target.mBtRecruit = Utils.castView(view, R.id.bt_recruit, "field 'mBtRecruit'", Button.class);
        viewBtRecruit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
        target.mTvWelfare = Utils.findRequiredViewAsType(source, R.id.tv_welfare, "field 'mTvWelfare'", TextView.class);
        target.mTvProductInfo = Utils.findRequiredViewAsType(source, R.id.tv_product_info, "field 'mTvProductInfo'", TextView.class);
        target.mRlProduct = Utils.findRequiredViewAsType(source, R.id.rl_product, "field 'mRlProduct'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_product, "field 'mLlProduct' and method 'onViewClicked'");
        target.mLlProduct = Utils.castView(view, R.id.ll_product, "field 'mLlProduct'", LinearLayout.class);
        viewLlProduct = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_file, "field 'mRlFile' and method 'onViewClicked'");
        target.mRlFile = Utils.castView(view, R.id.rl_file, "field 'mRlFile'", RelativeLayout.class);
        viewRlFile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvIndustryInfo = Utils.findRequiredViewAsType(source, R.id.tv_industry_info, "field 'mTvIndustryInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_industry, "field 'mLlIndustry' and method 'onViewClicked'");
        target.mLlIndustry = Utils.castView(view, R.id.ll_industry, "field 'mLlIndustry'", LinearLayout.class);
        viewLlIndustry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'mTvOne'", TextView.class);
        target.mTvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'mTvTwo'", TextView.class);
        target.mTvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'mTvThree'", TextView.class);
    }

    @Override
    public void unbind() {
        CompanyActivity target = this.target;
        // A second unbind throws here. The target is cleared before anything else, so any later
        // call fails fast instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields lets it stop holding views after unbinding.
        target.mIvImg = null;
        target.mTvDes = null;
        target.mTvFocus = null;
        target.mRcManager = null;
        target.mTvManager = null;
        target.mTvAddress = null;
        target.mBtRecruit = null;
        target.mTvCompany = null;
        target.mTvWelfare = null;
        target.mTvProductInfo = null;
        target.mRlProduct = null;
        target.mLlProduct = null;
        target.mRlFile = null;
        target.mTvIndustryInfo = null;
        target.mLlIndustry = null;
        target.mTvOne = null;
        target.mTvTwo = null;
        target.mTvThree = null;

        // Removing each listener drops the anonymous listener that captures the activity, so the
        // views no longer keep it alive.
        viewTvFocus.setOnClickListener(null);
        viewTvFocus = null;
        viewBtRecruit.setOnClickListener(null);
        viewBtRecruit = null;
        viewLlProduct.setOnClickListener(null);
        viewLlProduct = null;
        viewRlFile.setOnClickListener(null);
        viewRlFile = null;
        viewLlIndustry.setOnClickListener(null);
        viewLlIndustry = null;

        // The parent unbinds last, after this class has released its own fields and listeners.
        super.unbind();
    }
}
