/*
 * Assigns PolicyActivity's tab strip and pager fields from views found by id, and clears them
 * again on unbind. Each lookup fails fast if the view is missing or has the wrong type. The parent
 * binding handles the toolbar fields.
 */
package com.selronex.school.wiki.policy;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.Utils;

import com.selronex.school.R;
import com.selronex.school.base.PaddingToolbarActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class PolicyActivity_ViewBinding extends PaddingToolbarActivity_ViewBinding {
    private PolicyActivity target;

    @UiThread
    public PolicyActivity_ViewBinding(PolicyActivity target) {
        // Without an explicit root, views are looked up under the window's decor view, so the
        // content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PolicyActivity_ViewBinding(PolicyActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mVpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mVpPager'", ViewPager2.class);
    }

    @Override
    public void unbind() {
        PolicyActivity target = this.target;
        // A second unbind throws, so each binding must be unbound exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTabLayout = null;
        target.mVpPager = null;

        super.unbind();
    }
}
