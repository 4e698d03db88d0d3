// Stand-in for material-calendarview 2.x (com.prolificinteractive.materialcalendarview, the API
// that takes org.threeten.bp.LocalDate; Maven Central serves only 1.4.3, another API):
// DayViewDecorator, which decorates the days for which shouldDecorate holds.
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {

    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
