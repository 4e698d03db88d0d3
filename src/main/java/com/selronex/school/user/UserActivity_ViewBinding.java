/*
 * Binds UserActivity's head image and fragment container by id, and routes debounced taps on the
 * chain icon to the no-argument onViewClicked. unbind may run only once: it clears those fields,
 * removes the listener, and then lets the parent binding clear its part.
 */
package com.selronex.school.user;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;
import com.selronex.school.base.PaddingToolbarActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserActivity_ViewBinding extends PaddingToolbarActivity_ViewBinding {
    private UserActivity target;

    private View viewIvChain;

    @UiThread
    public UserActivity_ViewBinding(UserActivity target) {
        // The one-argument form searches the activity's whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserActivity_ViewBinding(UserActivity target, View source) {
        // The parent binding runs first, so the toolbar and padding fields exist before this class
        // binds.
        super(target, source);

        this.target = target;

        View view;
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
        target.mFlLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'mFlLayout'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_chain, "method 'onViewClicked'");
        viewIvChain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                // The handler takes no argument, so the tapped view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {

        // A second unbind throws because the target is already null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        UserActivity aTarget = target;

        target = null;

        aTarget.mIvHead = null;
        aTarget.mFlLayout = null;

        // Removing the listener drops the icon's reference to the activity.
        viewIvChain.setOnClickListener(null);
        viewIvChain = null;

        super.unbind();
    }
}
