/*
 * Assigns EntryListActivity's tab layout and pager fields by looking up their ids in the layout,
 * and clears both fields on unbind. The parent binding handles the toolbar views.
 */
package com.selronex.school.wiki.entry;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.selronex.school.R;
import com.selronex.school.base.PaddingToolbarActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class EntryListActivity_ViewBinding extends PaddingToolbarActivity_ViewBinding {
    private EntryListActivity target;

    @UiThread
    public EntryListActivity_ViewBinding(EntryListActivity target) {
        // Searches the window's decor view for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EntryListActivity_ViewBinding(EntryListActivity target, View source) {
        super(target, source);

        this.target = target;

        // Fails at bind time if either id is missing or has another view type.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mVpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mVpPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        EntryListActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mTabLayout = null;
        target.mVpPager = null;

        super.unbind();
    }
}
