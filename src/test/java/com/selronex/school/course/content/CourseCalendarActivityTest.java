/*
 * Opens the study calendar for course 101 after a phone login. It checks the learning and clock-in
 * counts and which June days carry a status mark. Day cells are found by a depth-first search of
 * the view tree for a TextView whose text equals the day number. A cell counts as marked when its
 * text holds a ForegroundColorSpan. Status colours are compared by sampling one pixel of each
 * cell's bitmap background.
 */
package com.selronex.school.course.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selronex.school.R;
import com.selronex.school.course.StudyScreenTest;
import com.selronex.school.utils.IntentRouter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The study calendar of a bought course: the counts and the days marked. */
public class CourseCalendarActivityTest extends StudyScreenTest {

    /** The calendar's day cell showing this day of the month. */
    private static TextView dayCell(View root, String day) {
        // Children are searched in order and the first match is returned, or null when no cell
        // shows the day; callers pass the result on unchecked, so a missing day fails with a
        // NullPointerException rather than an assertion.
        if (root instanceof TextView && day.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = dayCell(((ViewGroup) root).getChildAt(i), day);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theCountsAndTheDaysWithLessonsAreShown() throws Exception {
        phoneLogin(true);
        CourseCalendarActivity screen = open(CourseCalendarActivity.class,
                IntentRouter.getCourseCalendarIntent(RuntimeEnvironment.getApplication(), "机器学习基础", 101));
        assertEquals("1天", ((TextView) screen.findViewById(R.id.tv_learning)).getText().toString());
        assertEquals("1天", ((TextView) screen.findViewById(R.id.tv_clock)).getText().toString());
        View calendar = screen.findViewById(R.id.cd_view);
        // June 2024: the 10th clocked in, the 11th begun, the 12th not studied; the 13th has no lesson
        for (String day : new String[]{"10", "11", "12"}) assertTrue(day, marked(dayCell(calendar, day)));
        assertFalse(marked(dayCell(calendar, "13")));
        // Three statuses must differ in colour, but only the adjacent pairs 10–11 and 11–12 are
        // compared; 10 and 12 could still share a colour.
        assertNotEquals(colour(dayCell(calendar, "10")), colour(dayCell(calendar, "11")));
        assertNotEquals(colour(dayCell(calendar, "11")), colour(dayCell(calendar, "12")));
    }

    /** A status day's text carries the highlight's colour span. */
    private static boolean marked(TextView cell) {
        // The cast requires the cell's text to be Spanned; a plain String would throw
        // ClassCastException instead of reading as unmarked.
        return ((Spanned) cell.getText()).getSpans(0, cell.length(), ForegroundColorSpan.class).length > 0;
    }

    private static int colour(TextView cell) {
        // The cast requires a BitmapDrawable background, and two cells compare equal only when
        // their pixel at (1, 1) has the same colour.
        return ((BitmapDrawable) cell.getBackground()).getBitmap().getPixel(1, 1);
    }
}
