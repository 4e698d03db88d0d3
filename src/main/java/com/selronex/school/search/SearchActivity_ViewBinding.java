/*
 * Binds a SearchActivity's views, click handlers and string resources, and releases them again.
 * The constructor looks up each required view by id under the source view, stores it in the
 * activity's fields, attaches debounced click listeners to the right-hand text and the close icon,
 * and reads eight strings from the context's resources. unbind is meant to run once after
 * construction: it clears the seven view fields and detaches both listeners, and a second call
 * throws IllegalStateException.
 */
package com.selronex.school.search;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    /**
     * Kept so unbind can detach the click listener that was set on the tv_right view.
     */
    private View rightView;
    private View closeView;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // With only the activity given, its window's decor view becomes the root for every id
        // lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        target.mEtKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'mEtKey'", EditText.class);
        // Fetched as a plain View first because the same view feeds both the mTvRight field and
        // the click listener.
        rightView = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
        target.mTvRight = Utils.castView(rightView, R.id.tv_right, "field 'mTvRight'", TextView.class);
        // The debouncing listener forwards to doClick and drops repeated clicks that arrive in
        // quick succession.
        rightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked();
            }
        });
        closeView = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onCleanInput'");
        target.mIvClose = Utils.castView(closeView, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onCleanInput();
            }
        });
        target.mFlTag = Utils.findRequiredViewAsType(source, R.id.fl_tag, "field 'mFlTag'", TagFlowLayout.class);
        target.mRcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRcList'", RecyclerView.class);
        target.mLlHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'mLlHot'", LinearLayout.class);
        target.mLlResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'mLlResult'", LinearLayout.class);

        // The strings are read once at bind time, and unbind leaves these string fields as they
        // are.
        Resources res = source.getContext().getResources();
        target.mCancel = res.getString(R.string.cancel);
        target.mSearch = res.getString(R.string.search);
        target.mCourse = res.getString(R.string.course);
        target.mArticle = res.getString(R.string.article);
        target.mInfo = res.getString(R.string.info);
        target.mPolicy = res.getString(R.string.policy);
        target.mCompany = res.getString(R.string.company);
        target.mMentor = res.getString(R.string.mentor);

    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        // The target field doubles as the bound flag, so null means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEtKey = null;
        target.mTvRight = null;
        target.mIvClose = null;
        target.mFlTag = null;
        target.mRcList = null;
        target.mLlHot = null;
        target.mLlResult = null;

        // Listeners are removed before the references are dropped so the views no longer call into
        // the activity.
        rightView.setOnClickListener(null);
        rightView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
