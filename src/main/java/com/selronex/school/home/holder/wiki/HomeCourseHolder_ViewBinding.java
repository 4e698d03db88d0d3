/*
 * Finds the dot row and the pager by id in the inflated source and assigns them to
 * HomeCourseHolder's fields, failing at construction if either is absent or has the wrong type.
 * unbind nulls those fields and the target reference, so only the first call succeeds and a
 * repeated call throws IllegalStateException.
 */
package com.selronex.school.home.holder.wiki;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selronex.school.R;

public class HomeCourseHolder_ViewBinding implements Unbinder {
    private HomeCourseHolder target;

    @UiThread
    public HomeCourseHolder_ViewBinding(HomeCourseHolder target, View source) {
        this.target = target;

        target.mLlPoint = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'mLlPoint'", LinearLayout.class);
        target.mVpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mVpPager'", ViewPager2.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeCourseHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLlPoint = null;
        target.mVpPager = null;
    }
}
