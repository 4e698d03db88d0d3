/*
 * Binds EntryActivity's views and resources on top of the bindings made by
 * PaddingToolbarActivity_ViewBinding. The one-argument constructor looks views up in the window's
 * decor view. The two-argument constructor fills the six view fields, wires the tv_focus view to
 * onClick, and loads one color and two strings from resources. unbind clears the fields and the
 * click listener, then hands over to the parent unbinder; a second call throws.
 */
package com.selronex.school.wiki.entry;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;
import com.selronex.school.base.PaddingToolbarActivity_ViewBinding;

public class EntryActivity_ViewBinding extends PaddingToolbarActivity_ViewBinding {
  private EntryActivity target;

  private View viewTvFocus;

  @UiThread
  public EntryActivity_ViewBinding(EntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntryActivity_ViewBinding(final EntryActivity target, View source) {
    // The parent's bindings are made first, before this class's own fields.
    super(target, source);

    this.target = target;

    View view;
    target.mRcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRcList'", RecyclerView.class);
    target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mTvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mTvDescribe'", TextView.class);
    // tv_focus is both a field and a click target, so it is found once and then cast, instead of
    // being looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_focus, "field 'mTvFocus' and method 'onClick'");
    target.mTvFocus = Utils.castView(view, R.id.tv_focus, "field 'mTvFocus'", TextView.class);
    viewTvFocus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // mLine receives a resolved color value rather than a resource id.
    target.mLine = ContextCompat.getColor(context, R.color.line);
    target.mSubscribe = res.getString(R.string.entry_subscribe);
    target.mJumpString = res.getString(R.string.jump_key);
  }

  @Override
  public void unbind() {
    EntryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcList = null;
    target.mSwRefresh = null;
    target.mIvImg = null;
    target.mTvDescribe = null;
    target.mTvFocus = null;
    target.mTvName = null;

    viewTvFocus.setOnClickListener(null);
    viewTvFocus = null;

    // The parent unbind runs last, after this class has released its own views.
    super.unbind();
  }
}
