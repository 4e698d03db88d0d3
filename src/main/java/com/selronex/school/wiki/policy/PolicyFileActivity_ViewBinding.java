/*
 * Assigns PolicyFileActivity's frame layout from the view with id fl_layout and loads the storage
 * rationale string from resources. Unbind releases the view reference, and the parent binding
 * handles the toolbar.
 */
package com.selronex.school.wiki.policy;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.selronex.school.R;
import com.selronex.school.base.ToolbarActivity_ViewBinding;

public class PolicyFileActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    private PolicyFileActivity target;

    @UiThread
    public PolicyFileActivity_ViewBinding(PolicyFileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PolicyFileActivity_ViewBinding(PolicyFileActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mFlLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'mFlLayout'", FrameLayout.class);
        // The string is read once at bind time. Unbind leaves it in place, since it holds no view.
        target.mStorage = source.getContext().getResources().getString(R.string.allows_the_use_of_storage_please);
    }

    @Override
    public void unbind() {
        PolicyFileActivity target = this.target;
        if (target == null) {
            // Guards against a second unbind, which would otherwise clear fields through a binding
            // no longer attached.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mFlLayout = null;

        super.unbind();
    }
}
