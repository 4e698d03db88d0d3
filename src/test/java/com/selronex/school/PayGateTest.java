/*
 * Checks what IntentRouter.getPayIntent returns for a guest and for a user signed in through the
 * phone screen.
 */
package com.selronex.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.selronex.school.login.WxLoginActivity;
import com.selronex.school.user.UserManager;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.view.PayActivity;

import org.junit.Test;

/** The purchase gate: only a signed-in user (state 16) reaches the payment screen. */
public class PayGateTest extends AppServerTest {

    @Test
    public void aGuestIsSentToLoginAndMarkedToComeBack() throws Exception {
        // launch leaves a guest on the home screen, which serves as the context for the request.
        Intent pay = IntentRouter.getPayIntent(StartHost.launch(), 1, "机器学习基础", "101");
        assertEquals(WxLoginActivity.class.getName(), pay.getComponent().getClassName());
        // When getPayIntent redirects a guest, it sets the initialized flag, which freshInstall
        // clears.
        assertTrue(UserManager.getInstance().isInitialized());
    }

    @Test
    public void aSignedInUserGetsThePaymentScreenForTheOrder() throws Exception {
        Context screen = phoneLogin(true);
        Intent pay = IntentRouter.getPayIntent(screen, 1, "机器学习基础", "101");
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The extras carry the title, the order id and the int argument as KEY1, KEY2 and KEY3.
        assertEquals("机器学习基础", pay.getStringExtra("KEY1"));
        assertEquals("101", pay.getStringExtra("KEY2"));
        assertEquals(1, pay.getIntExtra("KEY3", -1));
    }
}
