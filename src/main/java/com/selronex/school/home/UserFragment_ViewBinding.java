/*
 * Connects a UserFragment to its inflated layout. The constructor finds ten typed views and writes
 * them into the fragment's fields. It then finds fifteen clickable rows and gives each a
 * debouncing listener that forwards the tap to the fragment's single onViewClicked, and it also
 * exposes the first row as mRlSchool. Every clickable view is kept in a field of this binder so
 * unbind can detach its listener later. Run the constructor on the UI thread with the fragment's
 * root view. unbind may be called only once, and afterwards the fragment's bound fields are null.
 */
package com.selronex.school.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;
import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the fragment and every clickable view so unbind can undo exactly what the constructor set
 * up.
 */
public class UserFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind; null here means the bindings were already
     * cleared.
     */
    private UserFragment target;
    /**
     * Each field keeps one clickable view found below, paired with a matching
     * setOnClickListener(null) call in unbind.
     */
    private View view2131296746;
    private View view2131296574;
    private View view2131296530;
    private View view2131296537;
    private View view2131296529;
    private View view2131296559;
    private View view2131296617;
    private View view2131296654;
    private View view2131296551;
    private View view2131296603;
    private View view2131296597;
    private View viewRlArticle;
    private View view2131296645;
    private View view2131296635;
    private View view2131296622;

    @UiThread
    public UserFragment_ViewBinding(final UserFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing or the view has another
        // type; the quoted text names the field in that message.
        target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
        target.mTvFollower = Utils.findRequiredViewAsType(source, R.id.tv_follower, "field 'mTvFollower'", TextView.class);
        target.mTvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'mTvCourse'", TextView.class);
        target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);


        // rl_school is both a field and a click target, so it is looked up once, assigned to
        // mRlSchool and kept here for listener removal.
        View view = Utils.findRequiredView(source, R.id.rl_school, "field 'mRlSchool' and method 'onViewClicked'");
        target.mRlSchool = view;
        view2131296746 = view;
        // The debouncing listener drops a click that arrives before its posted reset runs, so a
        // quick double tap reaches onViewClicked once; all fifteen rows call the same
        // onViewClicked, each passing its own view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onViewClicked(arg0);
            }
        });
        // From here on the rows are click targets only: the fragment gets no field, and the reused
        // local view is kept only in this binder.
        view = Utils.findRequiredView(source, R.id.rl_user, "method 'onViewClicked'");
        view2131296574 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onViewClicked(arg0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_follow, "method 'onViewClicked'");
        view2131296530 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onViewClicked(arg0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_follower, "method 'onViewClicked'");
        view2131296537 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onViewClicked(arg0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_course, "method 'onViewClicked'");
        view2131296529 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onViewClicked(arg0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_bought, "method 'onViewClicked'");
        view2131296559 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onViewClicked(arg0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_message, "method 'onViewClicked'");
        view2131296617 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onViewClicked(arg0);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_wiki, "method 'onViewClicked'");
        view2131296654 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onViewClicked(arg0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_social, "method 'onViewClicked'");
        view2131296551 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onViewClicked(arg0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_collection, "method 'onViewClicked'");
        view2131296603 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onViewClicked(arg0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_dynamic, "method 'onViewClicked'");
        view2131296597 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onViewClicked(arg0);
            }
        });
        // Stored under viewRlArticle rather than a numbered field; unbind clears it like the rest.
        view = Utils.findRequiredView(source, R.id.rl_article, "method 'onViewClicked'");
        viewRlArticle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onViewClicked(arg0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wallet, "method 'onViewClicked'");
        view2131296645 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onViewClicked(arg0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_test, "method 'onViewClicked'");
        view2131296635 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onViewClicked(arg0);
            }
        });
        // Last of the fifteen rows; adding a row means adding a field here and its two clearing
        // lines in unbind.
        view = Utils.findRequiredView(source, R.id.rl_resume, "method 'onViewClicked'");
        view2131296622 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onViewClicked(arg0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserFragment target = this.target;
        // A second unbind fails here before touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the work below, so even a call that throws midway counts as unbound.
        this.target = null;

        // Nulling the fragment's view fields lets the views be collected once the fragment's view
        // is gone while the fragment lives on.
        target.mAppBar = null;
        target.mTvTitle = null;
        target.mToolbar = null;
        target.mIvHead = null;
        target.mTvName = null;
        target.mTvFollow = null;
        target.mTvFollower = null;
        target.mTvCourse = null;
        target.mTvDes = null;
        target.mTvNumber = null;
        // mRlSchool is the same view held in the first row field below, whose listener is removed
        // separately.
        target.mRlSchool = null;

        // Each listener captures target, so removing it stops the view from keeping the fragment
        // alive; the field is nulled after.
        view2131296746.setOnClickListener(null);
        view2131296746 = null;
        view2131296574.setOnClickListener(null);
        view2131296574 = null;
        view2131296530.setOnClickListener(null);
        view2131296530 = null;
        view2131296537.setOnClickListener(null);
        view2131296537 = null;
        view2131296529.setOnClickListener(null);
        view2131296529 = null;
        view2131296559.setOnClickListener(null);
        view2131296559 = null;
        view2131296617.setOnClickListener(null);
        view2131296617 = null;
        view2131296654.setOnClickListener(null);
        view2131296654 = null;
        view2131296551.setOnClickListener(null);
        view2131296551 = null;
        view2131296603.setOnClickListener(null);
        view2131296603 = null;
        view2131296597.setOnClickListener(null);
        view2131296597 = null;
        viewRlArticle.setOnClickListener(null);
        viewRlArticle = null;
        view2131296645.setOnClickListener(null);
        view2131296645 = null;
        view2131296635.setOnClickListener(null);
        view2131296635 = null;
        view2131296622.setOnClickListener(null);
        view2131296622 = null;
    }
}
