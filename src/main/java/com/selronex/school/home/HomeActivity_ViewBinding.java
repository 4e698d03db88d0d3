/*
 * Binds HomeActivity to its layout: the constructor looks up each required view by id and writes
 * it into the activity's fields, wires the four tab containers to onViewClicked through debounced
 * listeners, and resolves the two tab colours. unbind reverses this once, clearing the fields and
 * listeners; the kept tab view references exist so their listeners can be removed there.
 */
package com.selronex.school.home;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View wikiTab;

  private View lectureTab;

  private View socialTab;

  private View userTab;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the search root, so it must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field from the description string when
    // the id is missing or the view has another type, so a layout change fails at bind time.
    target.mIvWiki = Utils.findRequiredViewAsType(source, R.id.iv_wiki, "field 'mIvWiki'", ImageView.class);
    target.mTvWiki = Utils.findRequiredViewAsType(source, R.id.tv_wiki, "field 'mTvWiki'", TextView.class);
    target.mIvLecture = Utils.findRequiredViewAsType(source, R.id.iv_lecture, "field 'mIvLecture'", ImageView.class);
    target.mTvLecture = Utils.findRequiredViewAsType(source, R.id.tv_lecture, "field 'mTvLecture'", TextView.class);
    target.mIvSocial = Utils.findRequiredViewAsType(source, R.id.iv_social, "field 'mIvSocial'", ImageView.class);
    target.mTvSocial = Utils.findRequiredViewAsType(source, R.id.tv_social, "field 'mTvSocial'", TextView.class);
    target.mIvUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'mIvUser'", ImageView.class);
    target.mTvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'mTvUser'", TextView.class);
    target.mLlTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'mLlTab'", LinearLayout.class);
    target.mFlFragment = Utils.findRequiredViewAsType(source, R.id.fl_fragment, "field 'mFlFragment'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_wiki, "method 'onViewClicked'");
    wikiTab = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the next
    // main-thread pass, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lecture, "method 'onViewClicked'");
    lectureTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_social, "method 'onViewClicked'");
    socialTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user, "method 'onViewClicked'");
    userTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    Context context = source.getContext();
    // Colours are read once here; later resource or theme changes do not update these ints.
    target.mTextNormal = ContextCompat.getColor(context, R.color.home_text_normal);
    target.mTextSelect = ContextCompat.getColor(context, R.color.home_text_select);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvWiki = null;
    target.mTvWiki = null;
    target.mIvLecture = null;
    target.mTvLecture = null;
    target.mIvSocial = null;
    target.mTvSocial = null;
    target.mIvUser = null;
    target.mTvUser = null;
    target.mLlTab = null;
    target.mFlFragment = null;

    // Listeners are cleared so the views no longer hold the activity through the anonymous
    // classes.
    wikiTab.setOnClickListener(null);
    wikiTab = null;
    lectureTab.setOnClickListener(null);
    lectureTab = null;
    socialTab.setOnClickListener(null);
    socialTab = null;
    userTab.setOnClickListener(null);
    userTab = null;
  }
}
