/*
 * Looks up the image view and root layout of the introduction layout, assigns them to
 * IntroductionFragment's fields, and nulls them again on unbind.
 */
package com.selronex.school.course.content.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selronex.school.R;

public class IntroductionFragment_ViewBinding implements Unbinder {
    private IntroductionFragment target;

    @UiThread
    public IntroductionFragment_ViewBinding(IntroductionFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the inflated layout or has the wrong view
        // type, so both views must exist in the layout.
        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
        target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntroductionFragment target = this.target;
        // Unbinding twice throws because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvImg = null;
        target.mLlRoot = null;
    }
}
