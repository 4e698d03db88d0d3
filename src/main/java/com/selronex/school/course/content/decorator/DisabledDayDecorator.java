/*
 * Calendar decorator that inverts its list: days whose key is not in the list get the drawable and
 * are disabled, while listed days are left alone.
 */
package com.selronex.school.course.content.decorator;

import android.graphics.drawable.Drawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.List;
import java.util.Locale;

/**
 * 不在列表中的日期置为禁用
 */
public class DisabledDayDecorator implements DayViewDecorator {

    private List<String> disabledDates;
    Drawable drawable;
    public DisabledDayDecorator(Drawable drawable, List<String> disabledDates) {
        this.drawable = drawable;
        this.disabledDates = disabledDates;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // The key is the year, two-digit month and two-digit day, so list entries must be built
        // the same way.
        String date = String.format(Locale.US, "%d%02d%02d", day.getYear(), day.getMonth(), day.getDay());
        // A match means the day is allowed, so it is skipped; with an empty list every day is
        // disabled.
        for (int i = 0; i < disabledDates.size(); i++) {
            if (disabledDates.get(i).equals(date)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setBackgroundDrawable(drawable);
        // Disabled days cannot be selected in the calendar.
        view.setDaysDisabled(true);
    }


}
