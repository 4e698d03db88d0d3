package com.selronex.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.selronex.school.home.HomeActivity;
import com.selronex.school.login.PhoneActivity;
import com.selronex.school.user.UserManager;
import com.selronex.school.utils.db.DatabaseManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Phone login: the code the server sends signs the user in; a wrong one leaves a guest. */
public class PhoneLoginTest extends AppServerTest {

    @Test
    public void theSentCodeSignsInKeepsTheTokenAndOpensHome() throws Exception {
        PhoneActivity screen = phoneLogin(true);
        // A successful sign-in leaves the state at STATE_INITIAL; what changes is the user and the
        // stored keys.
        assertEquals(UserManager.STATE_INITIAL, UserManager.getInstance().getState());
        assertEquals(1001L, UserManager.getInstance().getUser().getUserId());
        assertEquals("林小雨", DatabaseManager.getInstance().getUser("1001").getNickName());
        assertEquals("1001", DatabaseManager.getInstance().getKey("userId").getValue());
        assertFalse(DatabaseManager.getInstance().getKey("token").getValue().isEmpty());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aWrongCodeShowsTheServersHintAndLeavesAGuest() throws Exception {
        PhoneActivity screen = phoneLogin(false);
        // The toast shows the server's message for the wrong code.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(UserManager.getInstance().getUser());
        // On failure, no token key is stored at all.
        assertNull(DatabaseManager.getInstance().getKey("token"));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void anUntickedAgreementIsShownInsteadOfSigningInUntilAgreedTo() throws Exception {
        PhoneActivity screen = phoneScreen();
        // One tap on the check mark unticks the agreement before any login is tried.
        screen.findViewById(R.id.iv_check).performClick();
        StartHost.settle();
        // The whole phone flow runs, but next shows the dialog tagged "agreement" instead of
        // signing in.
        phoneLogin(screen, true);
        assertNull(UserManager.getInstance().getUser());
        DialogFragment agreement = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("agreement");
        agreement.getView().findViewById(R.id.bt_agree).performClick();
        StartHost.settle();
        // The code is still in its field, so tapping next again after agreeing signs in without
        // requesting another code.
        screen.findViewById(R.id.bt_next).performClick();
        StartHost.settle();
        assertEquals(1001L, UserManager.getInstance().getUser().getUserId());
    }
}
