/*
 * Connects EntryContentActivity's annotated fields and click handler to its layout. The
 * constructor looks up each required view by id and assigns it to the activity, then sends taps on
 * the like and collection containers to onViewClicked through debounced listeners. unbind reverses
 * this by nulling the fields and removing the listeners, and works only once per binding.
 */
package com.selronex.school.wiki.entry;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;
import com.selronex.school.base.ToolbarActivity_ViewBinding;

public class EntryContentActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    private EntryContentActivity target;

    private View rlLikeView;
    private View rlCollectionView;

    @UiThread
    public EntryContentActivity_ViewBinding(EntryContentActivity target) {
        // Searches the window's decor view for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EntryContentActivity_ViewBinding(final EntryContentActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type; the
        // quoted field name identifies it in that error.
        target.mRcRecommend = Utils.findRequiredViewAsType(source, R.id.rc_recommend, "field 'mRcRecommend'", RecyclerView.class);
        target.mTvH1 = Utils.findRequiredViewAsType(source, R.id.tv_h1, "field 'mTvH1'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mIvLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'mIvLike'", ImageView.class);
        target.mTvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'mTvLike'", TextView.class);
        target.mIvCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'mIvCollection'", ImageView.class);
        target.mWebContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'mWebContent'", WebView.class);
        View view;
        // Kept in a field so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.rl_like, "method 'onViewClicked'");
        rlLikeView = view;
        // The debouncing listener ignores taps in quick succession, which limits repeated like or
        // collect requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_collection, "method 'onViewClicked'");
        rlCollectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        EntryContentActivity target = this.target;
        // target is cleared by the first unbind, so a second call throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mRcRecommend = null;
        target.mTvH1 = null;
        target.mTvTime = null;
        target.mIvLike = null;
        target.mTvLike = null;
        target.mIvCollection = null;
        target.mWebContent = null;

        // Removing the listeners drops their references to the activity.
        rlLikeView.setOnClickListener(null);
        rlLikeView = null;
        rlCollectionView.setOnClickListener(null);
        rlCollectionView = null;

        super.unbind();
    }
}
