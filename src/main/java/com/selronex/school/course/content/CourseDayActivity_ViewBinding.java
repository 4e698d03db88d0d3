/*
 * Binds CourseDayActivity's purchase button, list and subtitle, plus two strings, after the parent
 * toolbar binding. The purchase button gets a debounced click listener that forwards to
 * onViewClicked. unbind nulls the view fields and detaches that listener before handing off to the
 * parent.
 */
package com.selronex.school.course.content;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;
import com.selronex.school.base.ToolbarActivity_ViewBinding;

public class CourseDayActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private CourseDayActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View viewPurchase;

  @UiThread
  public CourseDayActivity_ViewBinding(CourseDayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDayActivity_ViewBinding(final CourseDayActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler, which is why the error text
    // names both.
    view = Utils.findRequiredView(source, R.id.bt_purchase, "field 'mBtPurchase' and method 'onViewClicked'");
    target.mBtPurchase = Utils.castView(view, R.id.bt_purchase, "field 'mBtPurchase'", Button.class);
    viewPurchase = view;
    // The debouncing listener filters out rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRcList'", RecyclerView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubTitle'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // Resolved once at bind time from the root view's resources; unbind leaves them set.
    target.mTry = res.getString(R.string.title_try);
    target.mPoint = res.getString(R.string.today_knowledge);
  }

  @Override
  public void unbind() {
    CourseDayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtPurchase = null;
    target.mRcList = null;
    target.mTvSubTitle = null;

    // Detaching the listener drops its reference to the activity.
    viewPurchase.setOnClickListener(null);
    viewPurchase = null;

    super.unbind();
  }
}
