/*
 * Binds PoiActivity's three view fields and its complete button on top of the toolbar base
 * bindings, which the super constructor sets up first. The button's debouncing listener calls the
 * no-argument onViewClicked. unbind clears this level's fields and listener, then calls
 * super.unbind so the base bindings are released last. A second call throws.
 */
package com.selronex.school.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;
import com.selronex.school.base.ToolbarActivity_ViewBinding;

public class PoiActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    private PoiActivity target;

    private View completeView;

    @UiThread
    public PoiActivity_ViewBinding(PoiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PoiActivity_ViewBinding(final PoiActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mTvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'mTvIdentity'", TextView.class);
        target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
        target.mRcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRcList'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bt_complete, "method 'onViewClicked'");
        completeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes no view, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PoiActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvIdentity = null;
        target.mTvHint = null;
        target.mRcList = null;

        completeView.setOnClickListener(null);
        completeView = null;

        // Releases the base class bindings only after this level has been cleared.
        super.unbind();
    }
}
