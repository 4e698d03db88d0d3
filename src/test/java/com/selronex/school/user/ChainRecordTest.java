/*
 * Drives the profile screen after a phone login, taps its chain icon and checks that the explorer
 * URL it starts equals the chain explorer base URL, read from a system property, joined with the
 * hash the server returns for the same record. The chain icon on the first row of the work list
 * must start the very same URL. The started intent is then built into a WebActivity to see that
 * its web view loads that URL. Finally, the page at that URL is fetched over the network and must
 * contain the expected text.
 */
package com.selronex.school.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.selronex.school.AppServerTest;
import com.selronex.school.R;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.view.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The chain record of the profile: its hash from the server, shown on the chain explorer's page. */
public class ChainRecordTest extends AppServerTest {

    @Test
    public void theProfilesChainIconOpensTheExplorerPageOfItsHash() throws Exception {
        phoneLogin(true);
        UserActivity profile = Robolectric.buildActivity(UserActivity.class,
                IntentRouter.getUserIntent(RuntimeEnvironment.getApplication(), UserActivity.TYPE_USER_INFO)).setup().get();
        settle();
        profile.findViewById(R.id.iv_chain).performClick();
        settle();
        // The hash is asked of the server directly, with centre id 1001 and info type 1, so the
        // screen's URL is compared with the server's own answer rather than with a fixed value.
        String hash = JSON.parseObject(post("others/chain/hash.do", "centerId", "1001", "infoType", "1")).getString("data");
        // The hash must be exactly 64 lowercase hex characters. The hash itself is the failure
        // message, so a bad reply shows what came back.
        assertTrue(hash, hash.matches("[0-9a-f]{64}"));
        Intent explorer = shadowOf(profile).getNextStartedActivity();
        String url = System.getProperty("school.chain.url") + "#/transaction/transactionDetail?pkHash=" + hash;
        assertEquals(url, explorer.getStringExtra("KEY1"));
        RecyclerView works = profile.findViewById(R.id.rc_work); // the info tab's rows ask with no user id: the same record
        works.getChildAt(0).findViewById(R.id.iv_chain).performClick();
        settle();
        assertEquals(url, shadowOf(profile).getNextStartedActivity().getStringExtra("KEY1"));

        WebActivity page = Robolectric.buildActivity(WebActivity.class, explorer).setup().get();
        // WebActivity puts a FrameLayout inside fl_view, and the platform WebView is that layout's
        // first child. This cast chain breaks if the nesting changes.
        FrameLayout x5 = (FrameLayout) ((FrameLayout) page.findViewById(R.id.fl_view)).getChildAt(0);
        assertEquals(url, shadowOf((android.webkit.WebView) x5.getChildAt(0)).getLastLoadedUrl());
        // This is a real network read, so the explorer page must be reachable. Any I/O error fails
        // the test.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("链上记录"));
        }
    }
}
