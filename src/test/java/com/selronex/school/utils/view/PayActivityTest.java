/*
 * Opens PayActivity with getPayIntent after a phone login, then waits until the price field is
 * filled from the server. There are three cases. A free course is bought with one tap. A paid
 * course stays unbought: WeChat is unavailable, and Alipay posts a failed PayResult, which the
 * test collects through its own EventBus subscriber. A course already owned shows the server's
 * message and no price. Ownership is always read from course/details.do, not from the screen.
 */
package com.selronex.school.utils.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.selronex.school.AppServerTest;
import com.selronex.school.R;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.event.PayResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The payment screen as buying a course opens it, for a signed-in user. */
public class PayActivityTest extends AppServerTest {

    /**
     * Filled by onPayResult, and only while the test is registered with EventBus.
     */
    private final List<PayResult> results = new ArrayList<>();

    private PayActivity open(String title, String courseId) throws Exception {
        ActivityController<PayActivity> screen = start(PayActivity.class,
                IntentRouter.getPayIntent(phoneLogin(true), 1, title, courseId));
        // The price stays empty when the course is already owned, so this wait runs its full 10 s
        // and then returns anyway.
        settle(() -> ((TextView) screen.get().findViewById(R.id.tv_money)).length() > 0);
        return screen.get();
    }

    @Subscribe
    public void onPayResult(PayResult result) {
        results.add(result);
    }

    @After
    public void close() {
        // Only the Alipay test registers, so the check keeps the other tests from unregistering a
        // subscriber that was never added.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    private static boolean bought(String courseId) throws Exception {
        // isBuy is read as a string. Boolean.parseBoolean yields false for null or anything other
        // than "true".
        String details = JSON.parseObject(post("course/details.do", "courseId", courseId)).getJSONObject("data").getString("isBuy");
        return Boolean.parseBoolean(details);
    }

    @Test
    public void aFreeOrderIsGainedAndTheCourseIsTheUsers() throws Exception {
        PayActivity pay = open("Python 入门体验课", "106");
        assertEquals("Python 入门体验课", ((TextView) pay.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("0", ((TextView) pay.findViewById(R.id.tv_money)).getText().toString());
        pay.findViewById(R.id.bt_pay).performClick();
        // Waits on the toast itself; the assert that follows fails if it never showed.
        settle(() -> ShadowToast.showedToast("支付成功"));
        assertTrue(ShadowToast.showedToast("支付成功"));
        assertTrue(bought("106"));
    }

    @Test
    public void weChatAndAlipayLeaveTheOrderUnpaidAndThePayResultSaysSo() throws Exception {
        PayActivity pay = open("数据可视化", "107");
        assertEquals("99", ((TextView) pay.findViewById(R.id.tv_money)).getText().toString());
        pay.findViewById(R.id.bt_pay).performClick(); // WeChat, the default: no WeChat app here
        settle();
        // Without a WeChat app, the screen stays open and nothing is bought.
        assertFalse(pay.isFinishing());
        assertFalse(bought("107"));

        // Registering after the WeChat tap means results holds only what the Alipay attempt posts.
        EventBus.getDefault().register(this);
        pay.findViewById(R.id.rl_ali).performClick();
        settle();
        pay.findViewById(R.id.bt_pay).performClick();
        settle(() -> !results.isEmpty());
        // Exactly one result may be posted.
        assertEquals(1, results.size());
        assertFalse(results.get(0).getSuccess());
        assertTrue(ShadowToast.showedToast("支付失败"));
        assertTrue(pay.isFinishing());
        assertFalse(bought("107"));
    }

    @Test
    public void aCourseAlreadyOwnedGetsNoOrderAndTheServersMessage() throws Exception {
        PayActivity pay = open("机器学习基础", "101"); // bought by 1001 in the seed
        settle(() -> ShadowToast.showedToast("您已拥有该课程"));
        assertTrue(ShadowToast.showedToast("您已拥有该课程"));
        // No order means the price field stays empty.
        assertEquals("", ((TextView) pay.findViewById(R.id.tv_money)).getText().toString());
    }
}
