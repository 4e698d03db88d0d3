/*
 * Binds CourseArticleActivity's annotated fields to the layout. The constructor looks up each view
 * by id in the source view, assigns it to the matching field on the target, and resolves the bound
 * color and string from the view's context. It attaches click listeners to the share, collect and
 * send views, and every one of them calls the target's onViewClicked. The activity, the three
 * clickable views and their listeners are kept so that unbind can clear them. A second unbind call
 * throws.
 */
package com.selronex.school.course.content;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;
import com.selronex.school.base.ToolbarActivity_ViewBinding;

public class CourseArticleActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    private CourseArticleActivity target;

    /**
     * Kept only so that unbind can remove the click listener from the share view.
     */
    private View shareView;

    private View collectView;

    private View sendView;

    @UiThread
    public CourseArticleActivity_ViewBinding(CourseArticleActivity target) {
        // Without an explicit source view, the window's decor view is used as the root for every
        // id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseArticleActivity_ViewBinding(CourseArticleActivity target, View source) {
        super(target, source);
        this.target = target;

        // A required lookup fails with an error naming the field when the id is absent from the
        // layout or the view is of the wrong type.
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvH1 = Utils.findRequiredViewAsType(source, R.id.tv_h1, "field 'mTvH1'", TextView.class);
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
        target.mRcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRcList'", RecyclerView.class);
        target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
        View view;
        // Clickable views are found once, then cast for the field and given a listener, so the
        // field and the click handler refer to the same view instance.
        view = Utils.findRequiredView(source, R.id.rl_share, "field 'mRlShare' and method 'onViewClicked'");
        target.mRlShare = Utils.castView(view, R.id.rl_share, "field 'mRlShare'", RelativeLayout.class);
        shareView = view;
        // The debouncing listener drops repeated clicks in quick succession before calling the
        // activity's onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_collect, "field 'mIvCollect' and method 'onViewClicked'");
        target.mIvCollect = Utils.castView(view, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
        collectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlQuest = Utils.findRequiredViewAsType(source, R.id.rl_quest, "field 'mRlQuest'", RelativeLayout.class);
        target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_send, "field 'mBtSend' and method 'onViewClicked'");
        target.mBtSend = Utils.castView(view, R.id.bt_send, "field 'mBtSend'", Button.class);
        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        // The color goes through ContextCompat so it resolves correctly on every API level.
        target.mTitleColor = ContextCompat.getColor(context, R.color.white);
        target.mCourseTitle = res.getString(R.string.this_article_related_courses);
    }

    @Override
    public void unbind() {
        CourseArticleActivity target = this.target;
        // A null target means unbind already ran; throwing here stops a second call from touching
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound view field so the activity no longer holds the views after unbinding.
        target.mTvTime = null;
        target.mTvH1 = null;
        target.mTvNumber = null;
        target.mRcList = null;
        target.mIvShare = null;
        target.mRlShare = null;
        target.mIvCollect = null;
        target.mRlQuest = null;
        target.mEtInput = null;
        target.mBtSend = null;
        target.mWebView = null;

        // Listeners are removed before the references are dropped so the views no longer call back
        // into the activity.
        shareView.setOnClickListener(null);
        shareView = null;
        collectView.setOnClickListener(null);
        collectView = null;
        sendView.setOnClickListener(null);
        sendView = null;

        // The base binding is unbound last, after this class has released its own fields.
        super.unbind();
    }
}
