/*
 * Opens the bought list and checks that only items of paid orders appear, one of them from the
 * second page. This holds on the entries tab and on the articles tab reached by moving the
 * ViewPager to index 1. Tapping an entry starts EntryActivity with its id in KEY1, and an article
 * row shows its price with the emd unit and its author. After markPaid marks an order paid on the
 * server, a newly opened list includes its entry.
 */
package com.selronex.school.user.buy;

import static com.selronex.school.MyTabHost.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.selronex.school.AppServerTest;
import com.selronex.school.R;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.wiki.entry.EntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** What the user bought (the my tab's rl_bought): the items of paid orders only. */
public class BoughtActivityTest extends AppServerTest {

    @Test
    public void paidEntriesAndArticlesAreListedAndAnEntryOpensItsPageAndAnOrderPaidLaterJoins() throws Exception {
        phoneLogin(true);
        BoughtActivity screen = open(IntentRouter.getBoughtIntent(RuntimeEnvironment.getApplication()));
        View root = screen.getWindow().getDecorView();
        assertNotNull(row(root, "物联网")); // the fifth, from page 2
        assertNull(row(root, "边缘计算")); // its order is unpaid
        row(root, "区块链").performClick();
        Intent entry = shadowOf(screen).getNextStartedActivity();
        assertEquals(EntryActivity.class.getName(), entry.getComponent().getClassName());
        assertEquals("w1", entry.getStringExtra("KEY1"));
        ((ViewPager) screen.findViewById(R.id.vp_pager)).setCurrentItem(1);
        settle();
        View article = row(root, "区块链的共识机制");
        assertEquals("12emd", ((TextView) article.findViewById(R.id.tv_emd)).getText().toString());
        assertEquals("周明", ((TextView) article.findViewById(R.id.tv_name)).getText().toString());
        assertNull(row(root, "边缘计算的落地场景"));
        markPaid("ow6"); // paid now: listed the next time
        // A new screen is opened rather than reusing the first one, so the list is fetched again
        // after the order was paid.
        BoughtActivity again = open(IntentRouter.getBoughtIntent(RuntimeEnvironment.getApplication()));
        assertNotNull(row(again.getWindow().getDecorView(), "边缘计算"));
    }
}
