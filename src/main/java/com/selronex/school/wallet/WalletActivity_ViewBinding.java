/*
 * Attaches WalletActivity's views and click handlers. The constructor looks up each view under a
 * root view, stores the four text views in the activity's fields and gives the three controls
 * listeners that call onViewClicked, and unbind undoes all of it. The parent binding runs first in
 * the constructor and last in unbind, so base-class views are bound before this class's own and
 * released after them.
 */
package com.selronex.school.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;
import com.selronex.school.base.ToolbarActivity_ViewBinding;

public class WalletActivity_ViewBinding extends ToolbarActivity_ViewBinding {

    @UiThread
    public WalletActivity_ViewBinding(WalletActivity target) {
        // Uses the window's decor view as root, so the activity's layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletActivity_ViewBinding(WalletActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws if the id is absent under source or the view has another type; the
        // quoted text names the field in that error.
        target.mTvE = Utils.findRequiredViewAsType(source, R.id.tv_e, "field 'mTvE'", TextView.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
        target.mTvM = Utils.findRequiredViewAsType(source, R.id.tv_m, "field 'mTvM'", TextView.class);
        target.mTvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'mTvPoint'", TextView.class);
        // The controls are kept in fields so unbind can detach their listeners.
        createButton = Utils.findRequiredView(source, R.id.bt_create, "method 'onViewClicked'");
        createButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        importButton = Utils.findRequiredView(source, R.id.bt_import, "method 'onViewClicked'");
        importButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        copyButton = Utils.findRequiredView(source, R.id.iv_copy, "method 'onViewClicked'");
        copyButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        WalletActivity target = this.target;
        // A second unbind fails here because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvE = null;
        target.mTvTotal = null;
        target.mTvM = null;
        target.mTvPoint = null;

        createButton.setOnClickListener(null);
        createButton = null;
        importButton.setOnClickListener(null);
        importButton = null;
        copyButton.setOnClickListener(null);
        copyButton = null;

        super.unbind();
    }

    private WalletActivity target;

    private View createButton;
    private View importButton;
    private View copyButton;
}
