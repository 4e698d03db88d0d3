/*
 * Extends the toolbar base binding by also binding fl_view into mFlView. It keeps its own target
 * reference so that unbind clears mFlView before delegating to the base.
 */
package com.selronex.school.utils.view;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.selronex.school.R;
import com.selronex.school.base.PaddingToolbarActivity_ViewBinding;

public class WebActivity_ViewBinding extends PaddingToolbarActivity_ViewBinding {
    private WebActivity target;

    @UiThread
    public WebActivity_ViewBinding(WebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebActivity_ViewBinding(WebActivity target, View source) {
        // The base binding fills the inherited toolbar views first.
        super(target, source);

        this.target = target;

        target.mFlView = Utils.findRequiredViewAsType(source, R.id.fl_view, "field 'mFlView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        WebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A second unbind throws here, before reaching super.unbind.
        this.target = null;

        target.mFlView = null;

        super.unbind();
    }
}
