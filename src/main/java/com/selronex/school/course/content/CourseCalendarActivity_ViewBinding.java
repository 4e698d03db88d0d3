/*
 * Binds the calendar activity's views and resources to its fields, then clears the views on
 * unbind. The parent binding runs first, so toolbar fields are set before this class looks up its
 * own. Each view is found by id and checked against the field's type. A title colour and six
 * background drawables are then resolved from the root view's context. unbind nulls only the view
 * fields before handing off to the parent.
 */
package com.selronex.school.course.content;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.internal.Utils;

import com.selronex.school.R;
import com.selronex.school.base.ToolbarActivity_ViewBinding;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CourseCalendarActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * Held from construction until unbind; null afterwards marks the binding as cleared, so a second
   * unbind throws.
   */
  private CourseCalendarActivity target;

  @UiThread
  public CourseCalendarActivity_ViewBinding(CourseCalendarActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseCalendarActivity_ViewBinding(CourseCalendarActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.mCdView = Utils.findRequiredViewAsType(source, R.id.cd_view, "field 'mCdView'", MaterialCalendarView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
    target.mTvLearning = Utils.findRequiredViewAsType(source, R.id.tv_learning, "field 'mTvLearning'", TextView.class);
    target.mTvClock = Utils.findRequiredViewAsType(source, R.id.tv_clock, "field 'mTvClock'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // The colour and drawables come from the root view's context and are assigned once, at bind
    // time.
    Context context = source.getContext();
    target.mTitleColor = ContextCompat.getColor(context, R.color.white);
    target.mDrawable = ContextCompat.getDrawable(context, R.drawable.bg_calendar_day);
    target.mNotLearn = ContextCompat.getDrawable(context, R.drawable.bg_calendar_not_learn);
    target.mHasLearn = ContextCompat.getDrawable(context, R.drawable.bg_calendar_has_learn);
    target.mHasClock = ContextCompat.getDrawable(context, R.drawable.bg_calendar_has_clock);
    target.mForLearn = ContextCompat.getDrawable(context, R.drawable.bg_calendar_for_learn);
    target.mUndone = ContextCompat.getDrawable(context, R.drawable.bg_calendar_undone);
  }

  @Override
  public void unbind() {
    CourseCalendarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; the colour and drawables stay on the activity.
    target.mCdView = null;
    target.mIvHead = null;
    target.mTvLearning = null;
    target.mTvClock = null;
    target.mTvName = null;

    // The parent's toolbar bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
