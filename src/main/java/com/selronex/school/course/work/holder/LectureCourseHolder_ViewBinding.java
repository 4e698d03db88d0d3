/*
 * Binds a LectureCourseHolder's list and refresh-layout views, and reads its two section titles
 * from the source view's resources at construction. unbind nulls only the two view fields; the
 * title strings stay set. A missing or wrongly typed view id makes findRequiredViewAsType throw,
 * and calling unbind twice throws IllegalStateException.
 */
package com.selronex.school.course.work.holder;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selronex.school.R;

public class LectureCourseHolder_ViewBinding implements Unbinder {

    private LectureCourseHolder target;

    @UiThread
    public LectureCourseHolder_ViewBinding(LectureCourseHolder target, View source) {
        this.target = target;

        target.mRcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRcList'", RecyclerView.class);
        target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);

        // The strings are resolved through the bound view's context, so they follow that context's
        // configuration, such as its locale.
        Resources res = source.getContext().getResources();
        target.mCourseTitle = res.getString(R.string.recommended_course);
        target.mArticleTitle = res.getString(R.string.recommended_article);
    }

    @Override
    @CallSuper
    public void unbind() {
        LectureCourseHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRcList = null;
        target.mSwRefresh = null;
    }
}
