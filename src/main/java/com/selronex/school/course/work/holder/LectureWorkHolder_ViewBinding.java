/*
 * Assigns a LectureWorkHolder's tab layout and pager fields from its inflated view, and nulls them
 * on unbind. findRequiredViewAsType throws if either id is missing or has another type. A second
 * unbind call throws IllegalStateException, because the target has already been cleared.
 */
package com.selronex.school.course.work.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selronex.school.R;
import com.google.android.material.tabs.TabLayout;

public class LectureWorkHolder_ViewBinding implements Unbinder {

    private LectureWorkHolder target;

    @UiThread
    public LectureWorkHolder_ViewBinding(LectureWorkHolder target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mVpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mVpPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LectureWorkHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mVpPager = null;
    }
}
