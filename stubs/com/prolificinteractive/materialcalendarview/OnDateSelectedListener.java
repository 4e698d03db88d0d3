// Stand-in for material-calendarview 2.x (com.prolificinteractive.materialcalendarview, the API
// that takes org.threeten.bp.LocalDate; Maven Central serves only 1.4.3, another API):
// OnDateSelectedListener, a tap on an enabled day.
package com.prolificinteractive.materialcalendarview;

import androidx.annotation.NonNull;

public interface OnDateSelectedListener {
    void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected);
}
