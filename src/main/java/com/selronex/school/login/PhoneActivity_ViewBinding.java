/*
 * Binds PhoneActivity's views, strings and click handlers against a root view and releases them on
 * unbind. Views that are both fields and click targets are looked up once, cast to their field
 * type and stored for cleanup. Each of them gets a debouncing listener that calls onViewClicked
 * with the clicked view. Plain fields use findRequiredViewAsType, and the three messages are read
 * from resources. unbind clears the view fields and detaches every listener, and a second call
 * throws.
 */
package com.selronex.school.login;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;

public class PhoneActivity_ViewBinding implements Unbinder {
    private PhoneActivity target;

    private View llBackView;
    private View btSkipView;
    private View btNextView;
    private View tvWxView;
    private View tvAuthView;
    private View ivCheckView;
    private View tvAwareView;
    private View tvDescribeView;

    @UiThread
    public PhoneActivity_ViewBinding(PhoneActivity target) {
        // Uses the decor view as root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhoneActivity_ViewBinding(final PhoneActivity target, View source) {
        this.target = target;

        View view;
        // A missing id makes the lookup throw with the given description, so layout and
        // annotations must stay in step.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
        // castView throws if the view's type differs from the field's type.
        target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_skip, "field 'mBtSkip' and method 'onViewClicked'");
        target.mBtSkip = Utils.castView(view, R.id.bt_skip, "field 'mBtSkip'", Button.class);
        btSkipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_next, "field 'mBtNext' and method 'onViewClicked'");
        target.mBtNext = Utils.castView(view, R.id.bt_next, "field 'mBtNext'", Button.class);
        btNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wx, "field 'mTvWx' and method 'onViewClicked'");
        target.mTvWx = Utils.castView(view, R.id.tv_wx, "field 'mTvWx'", TextView.class);
        tvWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_auth, "field 'mTvAuth' and method 'onViewClicked'");
        target.mTvAuth = Utils.castView(view, R.id.tv_auth, "field 'mTvAuth'", TextView.class);
        tvAuthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_check, "field 'mIvCheck' and method 'onViewClicked'");
        target.mIvCheck = Utils.castView(view, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
        ivCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_aware and tv_describe have no field in the activity, so only the listener and the
        // cleanup reference are kept.
        view = Utils.findRequiredView(source, R.id.tv_aware, "method 'onViewClicked'");
        tvAwareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_describe, "method 'onViewClicked'");
        tvDescribeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The strings are resolved once at bind time from the root view's context.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.mPhoneHint = res.getString(R.string.please_enter_correct_phone_number);
        target.mSendCode = res.getString(R.string.verification_code_sent_successfully);
        target.mInputCode = res.getString(R.string.please_enter_the_correct_verification_code);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared first while the activity fields are still
        // reset. A second call finds null and throws.
        PhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the nine view fields are reset on the activity; the string fields are left as they
        // are.
        target.mLlBack = null;
        target.mBtSkip = null;
        target.mTvTitle = null;
        target.mBtNext = null;
        target.mTvWx = null;
        target.mTvAuth = null;
        target.mEtPhone = null;
        target.mEtCode = null;
        target.mIvCheck = null;

        // Listeners are removed from all eight click targets before their references are dropped.
        llBackView.setOnClickListener(null);
        llBackView = null;
        btSkipView.setOnClickListener(null);
        btSkipView = null;
        btNextView.setOnClickListener(null);
        btNextView = null;
        tvWxView.setOnClickListener(null);
        tvWxView = null;
        tvAuthView.setOnClickListener(null);
        tvAuthView = null;
        ivCheckView.setOnClickListener(null);
        ivCheckView = null;
        tvAwareView.setOnClickListener(null);
        tvAwareView = null;
        tvDescribeView.setOnClickListener(null);
        tvDescribeView = null;
    }
}
