/*
 * Butter Knife binding that finds the rc_list view, assigns it to the activity's list field, and
 * clears that field again on unbind.
 */
package com.selronex.school.course.content;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.selronex.school.R;
import com.selronex.school.base.PaddingToolbarActivity_ViewBinding;

public class SchoolLiveActivity_ViewBinding extends PaddingToolbarActivity_ViewBinding {
    private SchoolLiveActivity target;

    @UiThread
    public SchoolLiveActivity_ViewBinding(SchoolLiveActivity target) {
        // Binds against the window's decor view so the whole layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SchoolLiveActivity_ViewBinding(SchoolLiveActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRcList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SchoolLiveActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRcList = null;

        // The parent clears its own bindings only after this class's field has been reset.
        super.unbind();
    }
}
