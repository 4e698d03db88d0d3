/*
 * Finds the ImageView with id iv_img and stores it in the target's mIvImg field, then clears that
 * field on unbind; a second unbind throws because target is nulled first.
 */
package com.selronex.school.utils.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selronex.school.R;

public class LoadingDialog_ViewBinding implements Unbinder {
    private LoadingDialog target;

    @UiThread
    public LoadingDialog_ViewBinding(LoadingDialog target, View view) {
        this.target = target;
        target.mIvImg = Utils.findRequiredViewAsType(view, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoadingDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvImg = null;
    }
}
