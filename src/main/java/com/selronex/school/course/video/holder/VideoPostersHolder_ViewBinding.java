/*
 * Binds the holder's image field to the view with id iv_img and clears it again on unbind.
 */
package com.selronex.school.course.video.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selronex.school.R;

public class VideoPostersHolder_ViewBinding implements Unbinder {
    private VideoPostersHolder target;

    @UiThread
    public VideoPostersHolder_ViewBinding(VideoPostersHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType fails when the id is missing or the view is not an ImageView, so
        // a mismatched layout shows up at bind time.
        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoPostersHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mIvImg = null;
        }
    }
}
