/*
 * Binds the gallery screen's toolbar, app bar, pager and title views into its fields, on top of
 * the base toolbar bindings, and clears them again on unbind. The one-argument constructor binds
 * against the window's decor view. The superclass is bound first and unbound last, so the base
 * fields are set before these and outlive them.
 */
package com.selronex.school.utils.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.selronex.school.R;
import com.selronex.school.base.PaddingToolbarActivity_ViewBinding;
import com.google.android.material.appbar.AppBarLayout;

public class ImageActivity_ViewBinding extends PaddingToolbarActivity_ViewBinding {
    private ImageActivity target;

    @UiThread
    public ImageActivity_ViewBinding(ImageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImageActivity_ViewBinding(ImageActivity target, View view) {
        super(target, view);

        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view is of another class, so
        // a layout mismatch shows up at bind time.
        target.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mAppBar = Utils.findRequiredViewAsType(view, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
        target.mVpPager = Utils.findRequiredViewAsType(view, R.id.vp_pager, "field 'mVpPager'", ViewPager.class);
        target.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        ImageActivity target = this.target;
        // A second unbind fails here because target was cleared on the first one.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mToolbar = null;
        target.mAppBar = null;
        target.mVpPager = null;
        target.mTvTitle = null;

        super.unbind();
    }
}
