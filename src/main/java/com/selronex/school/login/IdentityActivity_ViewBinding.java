/*
 * Wires the three identity buttons of IdentityActivity to its onViewClicked handler and undoes
 * that wiring on unbind. The constructor looks up each view under the given root and keeps a
 * reference to it. It then installs a debouncing listener that forwards the clicked view. unbind
 * clears the target and detaches every listener, and it may run only once.
 */
package com.selronex.school.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;

public class IdentityActivity_ViewBinding implements Unbinder {
    private IdentityActivity target;

    private View btStudentView;
    private View btWorkingView;
    private View btLiberalsView;

    @UiThread
    public IdentityActivity_ViewBinding(IdentityActivity target) {
        // Without an explicit root, the activity window's decor view is searched, so the layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IdentityActivity_ViewBinding(final IdentityActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, so every id listed in the
        // activity's @OnClick must exist there.
        view = Utils.findRequiredView(source, R.id.bt_student, "method 'onViewClicked'");
        btStudentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_working, "method 'onViewClicked'");
        btWorkingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_liberals, "method 'onViewClicked'");
        btLiberalsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target doubles as the bound flag, so a second unbind throws instead of calling
        // setOnClickListener on views already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        btStudentView.setOnClickListener(null);
        btStudentView = null;
        btWorkingView.setOnClickListener(null);
        btWorkingView = null;
        btLiberalsView.setOnClickListener(null);
        btLiberalsView = null;
    }
}
