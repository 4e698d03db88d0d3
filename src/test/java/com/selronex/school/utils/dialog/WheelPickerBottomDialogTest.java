/*
 * Opens EditUserActivity and EditExperienceActivity under a paused main looper. Tapping their
 * fields brings up wheel dialog fragments, whose wheel data and positions are then read. A user's
 * turn is imitated by setting the value and calling the shadow's value-change listener by hand.
 * Each test keeps its controller so close can destroy it and clear the UserManager user that the
 * birthday test sets.
 */
package com.selronex.school.utils.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.aigestudio.wheelpicker.WheelPicker;
import com.selronex.school.R;
import com.selronex.school.user.EditUserActivity;
import com.selronex.school.user.UserManager;
import com.selronex.school.user.bean.UserEntity;
import com.selronex.school.user.info.EditExperienceActivity;
import com.selronex.school.utils.AppConstants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNumberPicker;

import java.util.Calendar;
import java.util.Collections;

/** The wheels as the birthday field and the experience form open them, and what the form makes of a pick. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WheelPickerBottomDialogTest {

    /**
     * Set by each test; close dereferences it, so every test must build an activity.
     */
    private ActivityController<? extends AppCompatActivity> controller;
    private final Calendar now = Calendar.getInstance();

    @After
    public void close() {
        controller.destroy();
        // UserManager is a singleton, so the user set by the birthday test would otherwise carry
        // into later tests.
        UserManager.getInstance().setUser(null);
    }

    /** Taps and lets the main looper run: the tap library takes no second tap before that. */
    private void tap(View view) {
        view.performClick();
        // In PAUSED mode, posted work runs only when the looper idles. Both the dialog's
        // appearance and the tap library's readiness for a next tap depend on this.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the field and returns the left, middle and right wheels of the picker it opens. */
    private WheelPicker[] open(int field, String tag) {
        tap(controller.get().findViewById(field));
        // The tag selects which dialog to read: "DAY" for the birthday, "STATUS" and "MONTH" for
        // the form. A wrong tag gives a null fragment.
        View dialog = controller.get().getSupportFragmentManager().findFragmentByTag(tag).getView();
        // The tests rely on this order: index 0 is the left wheel, 1 the middle, 2 the right.
        return new WheelPicker[]{dialog.findViewById(R.id.wp_left), dialog.findViewById(R.id.wp_middle), dialog.findViewById(R.id.wp_right)};
    }

    private String text(int field) {
        return ((TextView) controller.get().findViewById(field)).getText().toString();
    }

    /** Confirms the picker and returns the field's text. */
    private String confirm(WheelPicker[] wheels, int field) {
        // The confirm button is looked up from the wheel's root view, so it is the one inside the
        // opened dialog.
        tap(wheels[0].getRootView().findViewById(R.id.iv_confirm));
        return text(field);
    }

    /** A user's turn of the wheel, which it reports to its listener. */
    private static void turn(WheelPicker wheel, int position) {
        // The old value is taken before setValue, so the listener receives the actual change.
        int old = wheel.getValue();
        wheel.setValue(position);
        ((ShadowNumberPicker) Shadow.extract(wheel)).getOnValueChangeListener().onValueChange(wheel, old, position);
    }

    private static Object at(WheelPicker wheel, int position) {
        // A negative position counts from the end. For example, -1 on a 57-entry list reads index
        // 56.
        return wheel.getData().get(position < 0 ? wheel.getData().size() + position : position);
    }

    @Test
    public void birthdayRunsFrom1970ToTodayAndItsDayStaysInsideTheMonth() {
        UserEntity user = new UserEntity();
        Calendar birthday = Calendar.getInstance();
        // 2020 is a leap year, so February 29 is a valid date to start from.
        birthday.set(2020, Calendar.FEBRUARY, 29);
        user.setBirthday(birthday.getTimeInMillis());
        UserManager.getInstance().setUser(user);
        controller = Robolectric.buildActivity(EditUserActivity.class).setup();
        WheelPicker[] w = open(R.id.tv_birthday, "DAY");
        // The day wheel opens on the birthday's own month: February of a leap year ends on the 29th
        assertEquals("1970年 " + now.get(Calendar.YEAR) + "年 2020年 2月 29日 29日",
                at(w[0], 0) + " " + at(w[0], -1) + " " + at(w[0], w[0].getValue()) + " " + at(w[1], w[1].getValue()) + " " + at(w[2], w[2].getValue()) + " " + at(w[2], -1));
        // The year list starts at 1970 at index 0, so index 51 is 2021.
        turn(w[0], 2021 - 1970); // in 2021 the 29th becomes the 28th
        // The day is pulled back to the month's last day instead of running into March.
        assertEquals("2月 28日", at(w[1], w[1].getValue()) + " " + at(w[2], w[2].getValue()));
        turn(w[0], w[0].getData().size() - 1); // this year ends on this month, and this month on today
        turn(w[1], w[1].getData().size() - 1);
        // now.get(Calendar.MONTH) + 1 is added as integers before the string joins, which turns
        // the zero-based month into the shown one.
        assertEquals(now.get(Calendar.MONTH) + 1 + "月 " + now.get(Calendar.DAY_OF_MONTH) + "日", at(w[1], -1) + " " + at(w[2], -1));
    }

    @Test
    public void workPickersFillTheFormAndAnEndBeforeTheStartFollowsIt() {
        // TYPE_WORK opens the experience form in its work variant.
        controller = Robolectric.buildActivity(EditExperienceActivity.class, EditExperienceActivity.createTypeIntent(
                RuntimeEnvironment.getApplication(), EditExperienceActivity.TYPE_WORK)).setup();
        TextView company = controller.get().findViewById(R.id.et_company);
        WheelPicker[] w = open(R.id.tv_status, "STATUS");
        // The middle wheel holds the job types in AppConstants order.
        assertEquals(AppConstants.jobTypeList, w[1].getData());
        // Position 3 is the entry confirmed next.
        w[1].setSelectedItemPosition(3);
        // Picking 自由职业 fills the company with 无 and disables the field.
        assertEquals("自由职业 无", confirm(w, R.id.tv_status) + " " + company.getText());
        assertFalse(company.isEnabled());
        // Confirming a freshly opened, untouched picker gives 全职 and an empty company, so the
        // company text follows the latest pick.
        assertEquals("全职 ", confirm(open(R.id.tv_status, "STATUS"), R.id.tv_status) + " " + company.getText());

        // the start lists 1970 to this year without "至今" and opens on 2010 and this month
        String month = String.valueOf(now.get(Calendar.MONTH) + 1);
        w = open(R.id.tv_start, "MONTH");
        assertEquals("1970 " + now.get(Calendar.YEAR) + " 2010 " + month,
                at(w[0], 0) + " " + at(w[0], -1) + " " + at(w[0], w[0].getValue()) + " " + at(w[2], w[2].getValue()));
        // The field shows year, a dot, then the month without zero padding, for example "2010.3".
        assertEquals("2010." + month, confirm(w, R.id.tv_start));
        assertEquals("2010." + month, text(R.id.tv_end)); // the unset end follows
        // the end lists from the start's year and month to "至今", whose month wheel holds only "至今"
        w = open(R.id.tv_end, "MONTH");
        // The end's year list starts from the start's year and ends with 至今.
        assertEquals("2010 至今 " + month, at(w[0], 0) + " " + at(w[0], -1) + " " + at(w[2], 0));
        // Moving the year to its last entry, 至今, collapses the month wheel.
        turn(w[0], w[0].getData().size() - 1);
        assertEquals(Collections.singletonList("至今"), w[2].getData());
        assertEquals("至今", confirm(w, R.id.tv_end));
        // Reconfirms the start with the wheels as they open.
        confirm(open(R.id.tv_start, "MONTH"), R.id.tv_start);
        assertEquals("至今", text(R.id.tv_end)); // a new start leaves "至今"
    }
}
