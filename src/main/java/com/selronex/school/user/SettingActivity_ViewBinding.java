/*
 * Connects SettingActivity's annotated fields and click handler to the inflated layout, and
 * releases them again. The constructor looks up each view by id, fails if a required view is
 * missing, and casts the views that are stored in fields. It sets a debouncing listener on eight
 * views, each forwarding to onViewClicked, and reads the "latest version" string from resources.
 * It keeps its own references to the clicked views so that unbind can detach their listeners.
 * unbind may run only once: it clears the target's fields, removes the listeners, and then lets
 * the parent binding clear its part.
 */
package com.selronex.school.user;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;
import com.selronex.school.base.ToolbarActivity_ViewBinding;
import com.suke.widget.SwitchButton;

public class SettingActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    /**
     * A non-null target means the binding is live; null marks it as already cleared.
     */
    private SettingActivity target;

    private View viewTvVersion;
    private View viewTvHint;
    private View viewRlUser;
    private View viewRlPrivacy;
    private View viewRlVersion;
    private View viewBtOut;
    private View viewRlAbout;
    private View viewRlService;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // The one-argument form searches the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        // The parent binding runs first, so the toolbar base fields are bound before this class's
        // fields.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has the wrong type; the
        // quoted description is used in that error.
        target.mSwPush = Utils.findRequiredViewAsType(source, R.id.sw_push, "field 'mSwPush'", SwitchButton.class);
        // tv_version and tv_hint are both stored in a field and clickable, so each is found once,
        // cast for the field, and then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_version, "field 'mTvVersion' and method 'onViewClicked'");
        target.mTvVersion = Utils.castView(view, R.id.tv_version, "field 'mTvVersion'", TextView.class);
        viewTvVersion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hint, "field 'mTvHint' and method 'onViewClicked'");
        target.mTvHint = Utils.castView(view, R.id.tv_hint, "field 'mTvHint'", TextView.class);
        viewTvHint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                // Every listener calls the constructor parameter target, so each view holds a
                // reference to the activity until unbind removes the listener.
                target.onViewClicked(v);
            }
        });
        // Rows bound only to the click method get no field on the activity; the view is kept here
        // solely so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.rl_user, "method 'onViewClicked'");
        viewRlUser = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_privacy, "method 'onViewClicked'");
        viewRlPrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_version, "method 'onViewClicked'");
        viewRlVersion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_out, "method 'onViewClicked'");
        viewBtOut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_about, "method 'onViewClicked'");
        viewRlAbout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_service, "method 'onViewClicked'");
        viewRlService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();

        // mVersionHint comes from resources through the source view's context, not from a view
        // lookup.
        target.mVersionHint = res.getString(R.string.the_latest_version);
    }

    @Override
    public void unbind() {

        // A second unbind throws IllegalStateException instead of silently doing nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        SettingActivity aTarget = target;

        // The field is cleared before the views are released, so any later unbind call hits the
        // check above.
        target = null;

        aTarget.mSwPush = null;
        aTarget.mTvVersion = null;
        aTarget.mTvHint = null;

        // Removing each listener drops the view's reference to the activity before the stored view
        // reference is nulled.
        viewTvVersion.setOnClickListener(null);
        viewTvVersion = null;
        viewTvHint.setOnClickListener(null);
        viewTvHint = null;
        viewRlUser.setOnClickListener(null);
        viewRlUser = null;
        viewRlPrivacy.setOnClickListener(null);
        viewRlPrivacy = null;
        viewRlVersion.setOnClickListener(null);
        viewRlVersion = null;
        viewBtOut.setOnClickListener(null);
        viewBtOut = null;
        viewRlAbout.setOnClickListener(null);
        viewRlAbout = null;
        viewRlService.setOnClickListener(null);
        viewRlService = null;

        // The parent unbind runs last, after this class's own bindings are released.
        super.unbind();
    }
}
