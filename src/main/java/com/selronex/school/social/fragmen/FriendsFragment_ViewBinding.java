/*
 * Connects a FriendsFragment to its inflated layout. The constructor looks up the list and refresh
 * views by id, failing if either is missing or has the wrong type, and reads the jump key string
 * from resources. unbind clears the two view fields and forgets the fragment, and calling it a
 * second time throws IllegalStateException. The string field stays set.
 */
package com.selronex.school.social.fragmen;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selronex.school.R;

public class FriendsFragment_ViewBinding implements Unbinder {
  private FriendsFragment target;

  @UiThread
  public FriendsFragment_ViewBinding(FriendsFragment target, View source) {
    this.target = target;

    target.mRcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRcList'", RecyclerView.class);
    target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mJumpString = res.getString(R.string.jump_key);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcList = null;
    target.mSwRefresh = null;
  }
}
