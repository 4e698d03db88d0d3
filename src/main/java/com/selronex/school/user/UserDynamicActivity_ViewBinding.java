/*
 * Binds UserDynamicActivity's list and refresh layout by id, and fills mJumpString from resources.
 * There are no click bindings, because the activity sets its listeners in code. unbind throws on a
 * second call, clears both view fields, and then hands over to the parent binding.
 */
package com.selronex.school.user;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.selronex.school.R;
import com.selronex.school.base.PaddingToolbarActivity_ViewBinding;

public class UserDynamicActivity_ViewBinding extends PaddingToolbarActivity_ViewBinding {
    private UserDynamicActivity target;

    @UiThread
    public UserDynamicActivity_ViewBinding(UserDynamicActivity target) {
        // The one-argument form searches the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserDynamicActivity_ViewBinding(UserDynamicActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRcList'", RecyclerView.class);
        target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);

        Context context = source.getContext();
        Resources res = context.getResources();

        // mJumpString comes from resources through the source view's context, not from a view.
        target.mJumpString = res.getString(R.string.jump_key);
    }

    @Override
    public void unbind() {

        // A null target means unbind has already run, so a second call throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        UserDynamicActivity aTarget = target;

        target = null;

        aTarget.mRcList = null;
        aTarget.mSwRefresh = null;

        super.unbind();
    }
}
