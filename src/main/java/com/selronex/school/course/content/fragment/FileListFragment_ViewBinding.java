/*
 * Binds the rc_list RecyclerView into FileListFragment.mRcList and clears that field again on
 * unbind.
 */
package com.selronex.school.course.content.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selronex.school.R;

public class FileListFragment_ViewBinding implements Unbinder {
    private FileListFragment target;

    @UiThread
    public FileListFragment_ViewBinding(FileListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout has no rc_list view or if that view is not a
        // RecyclerView.
        target.mRcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRcList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FileListFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRcList = null;
    }
}
