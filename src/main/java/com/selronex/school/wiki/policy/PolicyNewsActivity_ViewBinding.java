/*
 * Assigns PolicyNewsActivity's title, time, like, collect and web views by id, and routes clicks
 * on the like and collection rows to target.onViewClicked. Each lookup fails fast, naming the
 * field or method, if the view is missing or has the wrong type. The two click views are kept so
 * unbind can detach their listeners before dropping every reference.
 */
package com.selronex.school.wiki.policy;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;
import com.selronex.school.base.PaddingToolbarActivity_ViewBinding;

public class PolicyNewsActivity_ViewBinding extends PaddingToolbarActivity_ViewBinding {
    private PolicyNewsActivity target;

    private View viewRlLike;
    private View viewRlCollection;

    @UiThread
    public PolicyNewsActivity_ViewBinding(PolicyNewsActivity target) {
        // The decor view is used as the root, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners can capture it. They keep calling this activity
     * until unbind removes them.
     */
    @UiThread
    public PolicyNewsActivity_ViewBinding(final PolicyNewsActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mTvH1 = Utils.findRequiredViewAsType(source, R.id.tv_h1, "field 'mTvH1'", TextView.class);
        target.mIvLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'mIvLike'", ImageView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'mTvLike'", TextView.class);
        target.mIvCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'mIvCollection'", ImageView.class);
        target.mWebContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'mWebContent'", WebView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_like, "method 'onViewClicked'");
        viewRlLike = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap produces
        // one onViewClicked call and one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_collection, "method 'onViewClicked'");
        viewRlCollection = view;
        // The collection row shares onViewClicked with the like row. The handler tells them apart
        // by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PolicyNewsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvH1 = null;
        target.mIvLike = null;
        target.mTvTime = null;
        target.mTvLike = null;
        target.mIvCollection = null;
        target.mWebContent = null;
        // Listeners are removed before the references are dropped. Views that outlive this binding
        // would otherwise keep calling into the activity.
        viewRlLike.setOnClickListener(null);
        viewRlLike = null;
        viewRlCollection.setOnClickListener(null);
        viewRlCollection = null;

        // The parent unbind runs last and clears the toolbar fields it bound.
        super.unbind();
    }
}
