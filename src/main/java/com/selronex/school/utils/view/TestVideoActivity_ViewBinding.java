/*
 * Binds TestVideoActivity's player view and bt_click button from its layout and routes debounced
 * button clicks to onViewClicked; unbind clears both and is allowed only once.
 */
package com.selronex.school.utils.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.selronex.school.R;

public class TestVideoActivity_ViewBinding implements Unbinder {
    private TestVideoActivity target;

    private View viewBtClick;

    @UiThread
    public TestVideoActivity_ViewBinding(TestVideoActivity target) {
        // Uses the window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestVideoActivity_ViewBinding(final TestVideoActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent or the view has the wrong type; the quoted string names the
        // member in that error.
        target.mAliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.video, "field 'mAliyunVodPlayerView'", AliyunVodPlayerView.class);
        view = Utils.findRequiredView(source, R.id.bt_click, "method 'onViewClicked'");
        viewBtClick = view;
        // The debouncing listener ignores a repeat click that arrives before the previous one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TestVideoActivity target = this.target;
        // A second unbind throws here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAliyunVodPlayerView = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        viewBtClick.setOnClickListener(null);
        viewBtClick = null;
    }
}
