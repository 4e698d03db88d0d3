/*
 * Binds the activity's two RecyclerViews into its fields, on top of the toolbar bindings that the
 * superclass constructor sets up, and clears them again on unbind. The one-argument form uses the
 * window's decor view as the lookup root. unbind clears this class's fields before handing over to
 * the superclass, and a second call throws because the target is already null.
 */
package com.selronex.school.course.home;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.selronex.school.R;
import com.selronex.school.base.ToolbarActivity_ViewBinding;

public class CourseListActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    private CourseListActivity target;

    @UiThread
    public CourseListActivity_ViewBinding(CourseListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseListActivity_ViewBinding(CourseListActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRcKey = Utils.findRequiredViewAsType(source, R.id.rc_key, "field 'mRcKey'", RecyclerView.class);
        target.mRcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRcList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CourseListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRcKey = null;
        target.mRcList = null;

        // Called last, so the superclass can clear the toolbar bindings after this class's own
        // fields are cleared.
        super.unbind();
    }
}
