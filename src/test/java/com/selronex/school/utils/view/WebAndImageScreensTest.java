/*
 * Builds each screen with Robolectric from the intent its caller would send: web, share web, quiz,
 * image and test video. It then checks what reaches the underlying views. The web helper walks
 * into fl_view to reach the platform WebView inside the X5 view, so its shadow can report the
 * loaded URL and the chrome client.
 */
package com.selronex.school.utils.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.selronex.school.AppServerTest;
import com.selronex.school.R;
import com.selronex.school.home.HomeActivity;
import com.selronex.school.utils.IntentRouter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

/** The web, quiz, image and player screens, opened as their callers open them. */
public class WebAndImageScreensTest extends AppServerTest {

    /** The page's web view (the X5 view hands on to it). */
    private static ShadowWebView web(Activity screen) {
        // Expects fl_view's first child to be a FrameLayout whose first child is an
        // android.webkit.WebView; any other nesting fails the cast.
        FrameLayout x5 = (FrameLayout) ((FrameLayout) screen.findViewById(R.id.fl_view)).getChildAt(0);
        return shadowOf((android.webkit.WebView) x5.getChildAt(0));
    }

    @Test
    public void theWebScreenLoadsItsUrlAndShowsThePageTitleAndTheShareScreenShares() {
        String agreement = "http://app.service.example/h5/userAgreement2.html";
        WebActivity screen = Robolectric.buildActivity(WebActivity.class, IntentRouter.getWebIntent(RuntimeEnvironment.getApplication(), agreement)).setup().get();
        ShadowWebView page = web(screen);
        // getLastLoadedUrl reports the URL handed to loadUrl.
        assertEquals(agreement, page.getLastLoadedUrl());
        // Calls the chrome client as a loaded page would; the screen copies the title into
        // tv_title.
        page.getWebChromeClient().onReceivedTitle(null, "用户协议");
        assertEquals("用户协议", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());

        String live = "http://app.service.example/h5/live.html";
        ShareWebActivity share = Robolectric.buildActivity(ShareWebActivity.class, IntentRouter.getShareWebIntent(RuntimeEnvironment.getApplication(), live)).setup().get();
        assertEquals(live, web(share).getLastLoadedUrl());
        // The share item must be in the options menu before it is clicked.
        assertNotNull(shadowOf(share).getOptionsMenu().findItem(R.id.menu_share));
        shadowOf(share).clickMenuItem(R.id.menu_share); // to the share stand-in: no share app, not done
    }

    @Test
    public void theMyTabsTestRowLoadsTheQuizPage() throws Exception {
        // The intent the login screen starts next is used to build HomeActivity, so home opens as
        // it would after a login.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(phoneLogin(true)).getNextStartedActivity()).setup().get();
        settle();
        // ll_user switches home to the fragment tagged "user", which holds the rl_test row.
        home.findViewById(R.id.ll_user).performClick();
        settle();
        home.getSupportFragmentManager().findFragmentByTag("user").getView().findViewById(R.id.rl_test).performClick();
        settle();
        Intent quiz = shadowOf(home).getNextStartedActivity();
        // The quiz URL travels under KEY1.
        String url = quiz.getStringExtra("KEY1");
        // The base comes from the school.base.url system property. The token varies, so only the
        // parts around it are matched.
        assertTrue(url, url.startsWith(System.getProperty("school.base.url") + "h5/quiz.html?userId=1001&token="));
        assertTrue(url, url.endsWith("&status=2&nickName=林小雨"));
        WebTestActivity screen = Robolectric.buildActivity(WebTestActivity.class, quiz).setup().get();
        assertEquals(url, web(screen).getLastLoadedUrl());
        // toASCIIString percent-encodes the non-ASCII nickname so the URL can be opened. The page
        // the server returns must contain 测评.
        try (InputStream in = new URL(new URI(url).toASCIIString()).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("测评"));
        }
    }

    @Test
    public void theImageScreenShowsTheListFromItsPositionAndPagesBetweenThem() {
        // Three URLs, opened at position 1, which is the second one.
        ArrayList<String> urls = new ArrayList<>(Arrays.asList("http://img.example/1.png", "http://img.example/2.png", "http://img.example/3.png"));
        ImageActivity screen = Robolectric.buildActivity(ImageActivity.class,
                IntentRouter.getImageIntent(RuntimeEnvironment.getApplication(), urls, 1, ImageActivity.TYPE_PATH)).setup().get();
        TextView title = screen.findViewById(R.id.tv_title);
        ViewPager pager = screen.findViewById(R.id.vp_pager);
        // The title is the one-based position over the count: position 1 of 3 shows 2/3.
        assertEquals("2/3", title.getText().toString());
        assertEquals(1, pager.getCurrentItem());
        // The title follows the pager at once, with no looper run needed.
        pager.setCurrentItem(2);
        assertEquals("3/3", title.getText().toString());

        ArrayList<Uri> picked = new ArrayList<>(Arrays.asList(Uri.parse("file:///sdcard/DCIM/1.jpg"), Uri.parse("file:///sdcard/DCIM/2.jpg")));
        // The Uri overload of getImageIntent, for picked local images, opened at position 0.
        ImageActivity pick = Robolectric.buildActivity(ImageActivity.class, IntentRouter.getImageIntent(RuntimeEnvironment.getApplication(), picked, 0)).setup().get();
        assertEquals("1/2", ((TextView) pick.findViewById(R.id.tv_title)).getText().toString());
        // The adapter holds one page per picked URI.
        assertEquals(2, ((ViewPager) pick.findViewById(R.id.vp_pager)).getAdapter().getCount());
    }

    @Test
    public void theTestVideoScreenHandsItsSourceToThePlayer() {
        // TestVideoActivity opens without extras.
        TestVideoActivity screen = Robolectric.buildActivity(TestVideoActivity.class).setup().get();
        AliyunVodPlayerView player = screen.findViewById(R.id.video);
        assertNotNull(player.getMediaInfo()); // prepared from the source, as the screen's track list reads it
        screen.findViewById(R.id.bt_click).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets the click library enable clicks again
        // After the click, the player reports a non-negative current position.
        assertTrue(player.getVideoCurrent() >= 0);
    }
}
