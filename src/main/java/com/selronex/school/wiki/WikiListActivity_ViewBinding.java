/*
 * Attaches WikiListActivity's tab strip and pager to its fields after the parent binding has run,
 * and clears them in unbind before the parent releases its own. A second unbind throws because
 * target is already null.
 */
package com.selronex.school.wiki;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.selronex.school.R;
import com.selronex.school.base.PaddingToolbarActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class WikiListActivity_ViewBinding extends PaddingToolbarActivity_ViewBinding {

    @UiThread
    public WikiListActivity_ViewBinding(WikiListActivity target) {
        // Binds against the window's decor view, so the activity's layout must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WikiListActivity_ViewBinding(WikiListActivity target, View source) {
        super(target, source);
        this.target = target;

        // Throws if either id is missing under source or has another view type.
        target.mTabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'mTabTitle'", TabLayout.class);
        target.mVpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mVpPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        WikiListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabTitle = null;
        target.mVpPager = null;

        super.unbind();
    }

    private WikiListActivity target;
}
