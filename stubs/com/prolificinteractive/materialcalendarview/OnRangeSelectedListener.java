// Stand-in for material-calendarview 2.x (com.prolificinteractive.materialcalendarview, the API
// that takes org.threeten.bp.LocalDate; Maven Central serves only 1.4.3, another API):
// OnRangeSelectedListener, a range of days selected (range selection mode only).
package com.prolificinteractive.materialcalendarview;

import androidx.annotation.NonNull;

import java.util.List;

public interface OnRangeSelectedListener {
    void onRangeSelected(@NonNull MaterialCalendarView widget, @NonNull List<CalendarDay> dates);
}
