/*
 * Signs in by phone and builds the home screen from the intent that login started. It then
 * switches to the my tab and taps its rows, taking each row's next started intent. The home
 * controller is kept in a field so a test can pause and resume it, which is when the unread badge
 * is checked again. The quiz test also fetches the quiz page over HTTP from the server's base URL.
 */
package com.selronex.school.home;

import static com.selronex.school.MyTabHost.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.selronex.school.AppServerTest;
import com.selronex.school.R;
import com.selronex.school.user.message.MessageActivity;
import com.selronex.school.utils.db.DatabaseManager;
import com.selronex.school.utils.view.WebTestActivity;
import com.selronex.school.wallet.WalletActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.net.URL;
import java.util.Scanner;

/** The my tab's messages, wallet and quiz rows, for a signed-in user. */
public class UserTabJobsTest extends AppServerTest {

    /**
     * Set by every userTab call and used afterwards by tap and by the pause and resume in the
     * message test.
     */
    private ActivityController<HomeActivity> home;

    /** The my tab, opened as the phone login leaves the app. */
    private View userTab() throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class, shadowOf(phoneLogin(true)).getNextStartedActivity()).setup();
        settle();
        home.get().findViewById(R.id.ll_user).performClick();
        settle();
        // The tab is found by its "user" fragment tag. The settle before it lets the click's work
        // finish so the fragment has a view.
        return home.get().getSupportFragmentManager().findFragmentByTag("user").getView();
    }

    private Intent tap(View tab, int row) throws Exception {
        tab.findViewById(row).performClick();
        settle();
        return shadowOf(home.get()).getNextStartedActivity();
    }

    @Test
    public void readingTheMessagesClearsTheUnreadCount() throws Exception {
        View tab = userTab();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_number).getVisibility());
        MessageActivity messages = open(tap(tab, R.id.rl_message));
        assertNotNull(row(messages.getWindow().getDecorView(), "作业已批阅"));
        // The badge is checked again only after home goes through pause and resume and settles.
        // That is the point at which the tab is expected to refresh.
        home.pause().resume();
        settle();
        assertEquals(View.GONE, tab.findViewById(R.id.tv_number).getVisibility());
    }

    @Test
    public void theWalletOpensWithItsTitleAndButtons() throws Exception {
        WalletActivity wallet = open(tap(userTab(), R.id.rl_wallet));
        assertEquals("我的资产", ((TextView) wallet.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.bt_create).getVisibility());
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.bt_import).getVisibility());
    }

    @Test
    public void theQuizLoadsTheQuizPageWithTheUserTokenAndStatus() throws Exception {
        Intent quiz = tap(userTab(), R.id.rl_test);
        // Built from the base URL, user id 1001, the token stored at login and status 2. The same
        // string must arrive as the KEY1 extra and be the last URL the page's WebView loaded.
        String url = System.getProperty("school.base.url") + "h5/quiz.html?userId=1001&token="
                + DatabaseManager.getInstance().getKey("token").getValue() + "&status=2&nickName=林小雨";
        assertEquals(url, quiz.getStringExtra("KEY1"));
        WebTestActivity page = open(quiz);
        ViewGroup x5 = (ViewGroup) ((ViewGroup) page.findViewById(R.id.fl_view)).getChildAt(0);
        assertEquals(url, shadowOf((WebView) x5.getChildAt(0)).getLastLoadedUrl());
        // Cuts the query off at the first "?" and reads the bare page whole. With "\\A" as the
        // delimiter, next() returns the entire stream.
        try (Scanner html = new Scanner(new URL(url.substring(0, url.indexOf('?'))).openStream(), "UTF-8")) {
            assertTrue(html.useDelimiter("\\A").next().contains("测评"));
        }
    }
}
