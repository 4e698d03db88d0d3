/*
 * Binds PayActivity's views and click handling. The superclass binds the toolbar part first. The
 * constructor then looks up each view by id, stores it in the activity's fields, and sends clicks
 * on the two payment rows and the pay button to the activity's single onViewClicked, which tells
 * them apart by the clicked view. The three clickable views are also kept in fields here, so that
 * unbind can remove their listeners. Calls must run on the UI thread.
 */
package com.selronex.school.utils.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;
import com.selronex.school.base.ToolbarActivity_ViewBinding;

public class PayActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    private PayActivity target;

    private View rlWxView;
    private View rlAliView;
    private View btPayView;

    @UiThread
    public PayActivity_ViewBinding(PayActivity target) {
        // This form binds against the whole window, so every id is looked up in the activity's
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayActivity_ViewBinding(final PayActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is absent or the view has another type. The
        // quoted text only names the field in that error message.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mIvWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'mIvWx'", ImageView.class);
        target.mIvAli = Utils.findRequiredViewAsType(source, R.id.iv_ali, "field 'mIvAli'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_ali, "field 'mRlAli' and method 'onViewClicked'");
        target.mRlAli = Utils.castView(view, R.id.rl_ali, "field 'mRlAli'", RelativeLayout.class);
        rlAliView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The rl_wx row is only wired for clicks. Unlike rl_ali, it is not stored in an activity
        // field.
        view = Utils.findRequiredView(source, R.id.rl_wx, "method 'onViewClicked'");
        rlWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_pay, "method 'onViewClicked'");
        btPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PayActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.mTvMoney = null;
        target.mIvWx = null;
        target.mIvAli = null;
        target.mRlAli = null;

        // Clearing the listeners drops their reference to the activity, so a view that outlives it
        // does not keep it alive.
        rlAliView.setOnClickListener(null);
        rlAliView = null;
        rlWxView.setOnClickListener(null);
        rlWxView = null;
        btPayView.setOnClickListener(null);
        btPayView = null;

        // The superclass clears its toolbar bindings last, after this class has cleared its own.
        super.unbind();
    }
}
