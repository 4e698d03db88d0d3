/*
 * Connects CollectActivity's annotated fields to its layout and resources. The constructor looks
 * up the RecyclerView and TabLayout by id, requiring each to exist with the expected type, then
 * loads the six strings from the view's resources. unbind nulls the two view fields, can succeed
 * only once, and leaves the strings in place.
 */
package com.selronex.school.user.collect;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.selronex.school.R;
import com.selronex.school.base.ToolbarActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class CollectActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    private CollectActivity target;

    @UiThread
    public CollectActivity_ViewBinding(CollectActivity target) {
        // With no explicit root, the window's decor view is used, so the activity's content must
        // already be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectActivity_ViewBinding(CollectActivity target, View source) {
        // The parent binding runs first and binds the toolbar fields that CollectActivity
        // inherits.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has another type, and uses the
        // quoted field name in that error.
        target.mRcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRcList'", RecyclerView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        target.mCourse = res.getString(R.string.course);
        target.mArticle = res.getString(R.string.article);
        target.mInfo = res.getString(R.string.info);
        target.mPolicy = res.getString(R.string.policy);
        target.mCompany = res.getString(R.string.company);
        target.mMentor = res.getString(R.string.mentor);
    }

    @Override
    public void unbind() {
        CollectActivity target = this.target;
        // target doubles as a bound flag, so a second unbind throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRcList = null;
        target.mTabLayout = null;

        // The inherited toolbar fields are cleared last, after this class's own fields.
        super.unbind();
    }
}
