// Stand-in for material-calendarview 2.x (com.prolificinteractive.materialcalendarview, the API
// that takes org.threeten.bp.LocalDate; Maven Central serves only 1.4.3, another API):
// OnMonthChangedListener, the shown month changed (date: its first day).
package com.prolificinteractive.materialcalendarview;

public interface OnMonthChangedListener {
    void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
}
