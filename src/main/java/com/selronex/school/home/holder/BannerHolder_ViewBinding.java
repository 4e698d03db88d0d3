/*
 * Binds the holder's single Banner field from the source view through Utils.b and clears it on
 * unbind, which throws if run a second time.
 */
package com.selronex.school.home.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selronex.school.R;
import com.youth.banner.Banner;

public class BannerHolder_ViewBinding implements Unbinder {
  private BannerHolder target;

  @UiThread
  public BannerHolder_ViewBinding(BannerHolder target, View source) {
    this.target = target;

    target.mBanner = Utils.b(source, R.id.banner, "field 'mBanner'", Banner.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    BannerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
  }
}
