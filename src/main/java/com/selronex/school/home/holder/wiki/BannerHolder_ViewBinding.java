/*
 * Connects BannerHolder's carousel and footer-image fields to views found by id in the inflated
 * source, and clears them again on unbind. The constructor fails if either view is missing or has
 * the wrong type. unbind may run only once: it nulls target, so a second call throws.
 */
package com.selronex.school.home.holder.wiki;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selronex.school.R;
import com.youth.banner.Banner;

public class BannerHolder_ViewBinding implements Unbinder {
    private BannerHolder target;

    @UiThread
    public BannerHolder_ViewBinding(BannerHolder target, View source) {
        this.target = target;

        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.mViewFoot = Utils.findRequiredViewAsType(source, R.id.view_foot, "field 'mViewFoot'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BannerHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBanner = null;
        target.mViewFoot = null;
    }
}
