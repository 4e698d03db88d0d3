package com.selronex.school.course.content.decorator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The study calendar's day rules: a status list marks exactly its days, and every day without
 * study data is greyed out. Keys as CourseCalendarActivity builds them (year, two-digit month
 * from 1, two-digit day).
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarDecoratorTest {

    @Test
    public void listedDaysAreHighlightedAndDaysWithoutDataDisabled() {
        List<String> days = Arrays.asList("20241231", "20240305", "20240111");
        CalendarDay march5 = CalendarDay.from(2024, 3, 5);
        CalendarDay march6 = CalendarDay.from(2024, 3, 6);
        HighlightDecorator highlight = new HighlightDecorator(null, null, days);
        assertTrue(highlight.shouldDecorate(march5));
        assertFalse(highlight.shouldDecorate(march6));
        assertFalse(new HighlightDecorator(null, null, new ArrayList<String>()).shouldDecorate(march5));
        assertTrue(new HighlightDecorator(null, null, null).shouldDecorate(march6));
        DisabledDayDecorator disabled = new DisabledDayDecorator(null, days);
        assertFalse(disabled.shouldDecorate(march5));
        assertTrue(disabled.shouldDecorate(march6));
        // January 11 is listed and November 1 is not, though unpadded both read "2024111"
        CalendarDay november1 = CalendarDay.from(2024, 11, 1);
        assertFalse(highlight.shouldDecorate(november1));
        assertTrue(disabled.shouldDecorate(november1));
    }
}
