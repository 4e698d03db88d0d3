/*
 * Calendar decorator that gives listed days the drawable and the color span and also disables
 * them; a null list decorates every day.
 */
package com.selronex.school.course.content.decorator;

import android.graphics.drawable.Drawable;
import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.List;
import java.util.Locale;

/**
 * 高亮修饰
 */
public class HighlightDecorator implements DayViewDecorator {

    private List<String> highlightDates;
    ForegroundColorSpan highlightSpan;
    Drawable drawable;
    public HighlightDecorator(ForegroundColorSpan highlightSpan, Drawable drawable, List<String> highlightDates) {
        this.highlightSpan = highlightSpan;
        this.drawable = drawable;
        this.highlightDates = highlightDates;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // A null list means no filter, so every day is highlighted; an empty list highlights none.
        if (highlightDates == null) return true;
        // Built like DisabledDayDecorator's key, so both lists must use the same padded format.
        String date = String.format(Locale.US, "%d%02d%02d", day.getYear(), day.getMonth(), day.getDay());
        for (int i = 0; i < highlightDates.size(); i++) {
            if (highlightDates.get(i).equals(date)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setBackgroundDrawable(drawable);
        // Highlighted days are disabled as well, so they show the mark but cannot be selected.
        view.setDaysDisabled(true);
        // The span recolors the day's label text on top of the background drawable.
        view.addSpan(highlightSpan);
    }


}
