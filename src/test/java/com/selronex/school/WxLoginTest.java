package com.selronex.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.selronex.school.home.HomeActivity;
import com.selronex.school.login.PhoneActivity;
import com.selronex.school.login.WxLoginActivity;
import com.selronex.school.user.UserManager;
import com.selronex.school.utils.IntentRouter;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** WeChat login: no WeChat app here; a WeChat code signs in a bound account or binds a phone. */
public class WxLoginTest extends AppServerTest {

    private static WxLoginActivity open() {
        return Robolectric.buildActivity(WxLoginActivity.class,
                IntentRouter.getWxLoginIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    /** The reply WeChat hands the screen (onResp) after the user agreed, with its code. */
    private static void weChatReplies(WxLoginActivity screen, String code) throws InterruptedException {
        // Only the code is filled in. The screen is handed the reply directly and then settled so
        // the server's answer lands.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        screen.onResp(resp);
        StartHost.settle();
    }

    @Test
    public void theWeChatButtonSaysNotInstalledAndThePhoneLinkOpensThePhoneLogin() {
        WxLoginActivity screen = open();
        // With no WeChat app on this device, the button only shows a toast.
        screen.findViewById(R.id.bt_wx).performClick();
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.tv_phone).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PhoneActivity.class.getName(), next.getComponent().getClassName());
        // The phone link opens the phone screen in login mode, carried in the "TYPE" extra.
        assertEquals(PhoneActivity.TYPE_LOGIN, next.getIntExtra("TYPE", 0));
    }

    @Test
    public void aBoundAccountSignsInAndABadCodeShowsTheServersMessage() throws Exception {
        WxLoginActivity screen = open();
        weChatReplies(screen, "wrong-code");
        assertEquals("微信授权失败，请重试", ShadowToast.getTextOfLatestToast());
        assertNull(UserManager.getInstance().getUser());
        weChatReplies(screen, "wx-code-zhouming");
        assertEquals("周明", UserManager.getInstance().getUser().getNickName());
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnboundAccountBindsThePhoneItThenSignsInWith() throws Exception {
        WxLoginActivity screen = open();
        // An unbound code keeps the WeChat openid in UserManager and opens the phone screen in
        // bind mode.
        weChatReplies(screen, "wx-code-unbound");
        Intent bind = shadowOf(screen).getNextStartedActivity();
        assertEquals(PhoneActivity.TYPE_BIND, bind.getIntExtra("TYPE", 0));
        assertEquals("o-unbound", UserManager.getInstance().getWxInfo().getOpenid());

        PhoneActivity phone = Robolectric.buildActivity(PhoneActivity.class, bind).setup().get();
        ((EditText) phone.findViewById(R.id.et_phone)).setText(PHONE);
        phone.findViewById(R.id.tv_auth).performClick();
        StartHost.settle();
        ((EditText) phone.findViewById(R.id.et_code)).setText(StartHost.server.lastCode(PHONE));
        phone.findViewById(R.id.bt_next).performClick();
        StartHost.settle();
        assertEquals(1001L, UserManager.getInstance().getUser().getUserId());

        // freshInstall clears the signed-in user. After the bind, the same WeChat code on a new
        // screen signs straight into 1001.
        freshInstall();
        weChatReplies(open(), "wx-code-unbound");
        assertEquals(1001L, UserManager.getInstance().getUser().getUserId());
    }
}
