/*
 * Binds WebTestActivity's fl_view container into mFlView. unbind clears it and throws if called a
 * second time.
 */
package com.selronex.school.utils.view;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selronex.school.R;

public class WebTestActivity_ViewBinding implements Unbinder {
    private WebTestActivity target;

    @UiThread
    public WebTestActivity_ViewBinding(WebTestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebTestActivity_ViewBinding(WebTestActivity target, View source) {
        this.target = target;

        // Throws if fl_view is missing from the layout or is not a FrameLayout.
        target.mFlView = Utils.findRequiredViewAsType(source, R.id.fl_view, "field 'mFlView'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebTestActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFlView = null;
    }
}
