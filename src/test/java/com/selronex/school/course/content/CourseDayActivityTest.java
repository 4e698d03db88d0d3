/*
 * Checks the lesson-day screen for course 101 in its two modes: a trial shows a title marked as
 * trial with a purchase button, and a full day shows the plain title and hides purchase. From a
 * trial, purchase opens a "buy_confirm" dialog that must name the course. Confirming sends a guest
 * to WxLoginActivity and a signed-in user to PayActivity with the course title and id. day builds
 * the intent, and open starts the activity and drains the main looper so posted work lands before
 * the assertions.
 */
package com.selronex.school.course.content;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;

import com.selronex.school.R;
import com.selronex.school.course.StudyScreenTest;
import com.selronex.school.course.content.bean.BuyConfirmEntity;
import com.selronex.school.login.WxLoginActivity;
import com.selronex.school.user.UserManager;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.view.PayActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A lesson day opened as a trial or with full access (the course details screen's two ways in). */
public class CourseDayActivityTest extends StudyScreenTest {

    /**
     * Only the course id and title are set on the BuyConfirmEntity, and these are what the title,
     * dialog and pay extras are checked against.
     */
    private static Intent day(int type) {
        BuyConfirmEntity course = new BuyConfirmEntity();
        course.setCourseId(101);
        course.setCourseTitle("机器学习基础");
        return IntentRouter.getCourseDayIntent(type, course, RuntimeEnvironment.getApplication());
    }

    private CourseDayActivity open(Intent intent) {
        CourseDayActivity screen = start(CourseDayActivity.class, intent).get();
        // Runs tasks posted during start, so the title and button visibility are set before the
        // caller reads them.
        ShadowLooper.idleMainLooper();
        return screen;
    }

    @Test
    public void aTrialDayIsMarkedAndOffersPurchaseAFullDayDoesNot() {
        CourseDayActivity trial = open(day(CourseDayActivity.TYPE_TRY));
        assertEquals("机器学习基础(试学)", ((TextView) trial.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, trial.findViewById(R.id.bt_purchase).getVisibility());
        CourseDayActivity full = open(day(CourseDayActivity.TYPE_FULL));
        assertEquals("机器学习基础", ((TextView) full.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, full.findViewById(R.id.bt_purchase).getVisibility());
    }

    @Test
    public void buyingFromATrialDaySendsAGuestToLoginAndAUserToPayForThisCourse() {
        CourseDayActivity trial = open(day(CourseDayActivity.TYPE_TRY));
        // Where confirm leads depends on the UserManager singleton's state, not on the screen, so
        // one trial screen serves both cases by switching the state between purchases.
        UserManager.getInstance().setState(UserManager.STATE_ACTIVE); // a guest, as the welcome screen leaves one
        assertEquals(WxLoginActivity.class.getName(), confirmPurchase(trial).getComponent().getClassName());
        UserManager.getInstance().setState(16); // signed in
        Intent pay = confirmPurchase(trial);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("机器学习基础", pay.getStringExtra("KEY1"));
        // The id travels as a string extra, so course 101 arrives as "101".
        assertEquals("101", pay.getStringExtra("KEY2"));
    }

    /** Taps purchase, checks the confirm dialog names the course, confirms; the screen opened next. */
    private static Intent confirmPurchase(CourseDayActivity trial) {
        trial.findViewById(R.id.bt_purchase).performClick();
        ShadowLooper.idleMainLooper();
        // The dialog fragment is found by its tag; if the tap did not show it, the lookup is null
        // and this line throws.
        Dialog confirm = ((DialogFragment) trial.getSupportFragmentManager().findFragmentByTag("buy_confirm")).getDialog();
        assertEquals("机器学习基础", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        confirm.findViewById(R.id.bt_confirm).performClick();
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes the intent it returns, so the second purchase sees only
        // the activity its own confirm started.
        return shadowOf(trial).getNextStartedActivity();
    }
}
