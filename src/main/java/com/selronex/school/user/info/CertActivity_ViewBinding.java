/*
 * Butter Knife binding for CertActivity. The constructor finds each view by id, stores it in the
 * activity's fields, gives the clickable ones debounced listeners that all route to onViewClicked,
 * and loads two string resources into fields. unbind reverses this by nulling the fields and
 * removing the listeners, then hands off to the parent binding.
 */
package com.selronex.school.user.info;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;
import com.selronex.school.base.PaddingToolbarActivity_ViewBinding;

public class CertActivity_ViewBinding extends PaddingToolbarActivity_ViewBinding {

    /**
     * Kept so that unbind can reach the activity, and set to null there, which also marks the
     * binding as cleared.
     */
    private CertActivity target;
    private View tvNumberView;
    private View ivCertView;
    private View ivChinView;
    private View btSaveView;

    @UiThread
    public CertActivity_ViewBinding(CertActivity activity) {
        // With no explicit root, views are searched from the window's decor view, so the layout
        // has to be set before binding.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CertActivity_ViewBinding(CertActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        // tv_number is looked up once and serves both as the mTvNumber field and as a click
        // source, so the description names both uses and appears in the error if the view is
        // missing.
        View view = Utils.findRequiredView(source, R.id.tv_number, "field 'mTvNumber' and method 'onViewClicked'");
        target.mTvNumber = Utils.castView(view, R.id.tv_number, "field 'mTvNumber'", TextView.class);
        tvNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cert, "field 'mIvCert' and method 'onViewClicked'");
        target.mIvCert = Utils.castView(view, R.id.iv_cert, "field 'mIvCert'", ImageView.class);
        ivCertView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_chain and bt_save only carry clicks, so they are kept in fields for unbind but never
        // assigned to the activity.
        view = Utils.findRequiredView(source, R.id.iv_chain, "method 'onViewClicked'");
        ivChinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
        btSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The strings come from the source view's context and fill the fields marked @BindString
        // in CertActivity.
        Resources resources = source.getContext().getResources();
        target.mJumpString = resources.getString(R.string.jump_key);
        target.mCertName = resources.getString(R.string.cert_name);
    }

    @Override
    public void unbind() {
        CertActivity target = this.target;
        // A second unbind finds target null and throws, so unbind may be called at most once.
        if (target != null) {
            this.target = null;
            target.mTvName = null;
            target.mTvNumber = null;
            target.mIvCert = null;
            tvNumberView.setOnClickListener(null);
            tvNumberView = null;
            ivCertView.setOnClickListener(null);
            ivCertView = null;
            ivChinView.setOnClickListener(null);
            ivChinView = null;
            btSaveView.setOnClickListener(null);
            btSaveView = null;

            super.unbind();
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
