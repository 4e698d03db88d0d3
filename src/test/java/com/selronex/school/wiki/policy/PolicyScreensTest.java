/*
 * Exercises the 政策 screens opened with index 1. On the news tab it checks a detail screen's like,
 * collect and share against the server's news record. On the policy tab it checks the paged rows
 * and their own like and collect buttons. It also checks a policy file that the reader downloads,
 * records in DatabaseManager by its address, and reopens from the stored copy until that copy is
 * deleted.
 */
package com.selronex.school.wiki.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.selronex.school.R;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.db.DatabaseManager;
import com.selronex.school.wiki.WikiScreenTest;
import com.selronex.school.wiki.policy.bean.PolicyFileEntity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** The 政策 tile: its news and policy tabs, a news item, and a policy file kept on the phone. */
public class PolicyScreensTest extends WikiScreenTest {

    /**
     * Selecting tab 1 makes the screen load the policy list, so it settles again before returning.
     */
    private PolicyActivity policyTab() throws Exception {
        PolicyActivity screen = open(IntentRouter.getWikiListIntent(RuntimeEnvironment.getApplication(), 1, 1));
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(1).select();
        settle();
        return screen;
    }

    @Test
    public void newsTabOpensANewsItemThatIsLikedCollectedAndShared() throws Exception {
        phoneLogin(true);
        PolicyActivity screen = open(IntentRouter.getWikiListIntent(RuntimeEnvironment.getApplication(), 1, 1));
        // The news tab is the one showing when the screen opens.
        tap(row(screen.findViewById(R.id.vp_pager), "云计算人才培养白皮书"));
        PolicyNewsActivity news = next(screen);
        assertEquals("云计算人才培养白皮书", text(news, R.id.tv_h1));
        tap(news.findViewById(R.id.rl_like));
        tap(news.findViewById(R.id.rl_collection));
        assertEquals("13次", text(news, R.id.tv_like));
        JSONObject n4 = news("n4");
        assertTrue(n4.getBooleanValue("youLike") && n4.getBooleanValue("youCollect"));
        assertEquals(13, n4.getIntValue("likeNum"));
        int shares = n4.getIntValue("shareNum");
        // clickMenuItem runs the menu item as if the user chose it. The count is read first rather
        // than fixed, because share only adds one and never checks the user.
        shadowOf(news).clickMenuItem(R.id.menu_share);
        settle();
        assertEquals(shares + 1, news("n4").getIntValue("shareNum"));
    }

    @Test
    public void policyRowsPageAndTheirLikeAndCollectReachTheServer() throws Exception {
        phoneLogin(true);
        View pager = policyTab().findViewById(R.id.vp_pager);
        // At four per page, the fifth policy is the first one on page 2.
        assertNotNull(row(pager, "高校毕业生就业促进办法")); // the fifth policy: second page
        View policy = row(pager, "新一代人工智能发展规划");
        tap(policy.findViewById(R.id.ll_like));
        tap(row(pager, "新一代人工智能发展规划").findViewById(R.id.ll_collect));
        // The row shows the bare count, without the 次 that the detail screen adds.
        assertEquals("16", text(row(pager, "新一代人工智能发展规划"), R.id.tv_like));
        JSONObject n7 = news("n7");
        assertTrue(n7.getBooleanValue("youLike") && n7.getBooleanValue("youCollect"));
    }

    @Test
    public void aPolicyFileIsDownloadedKeptAndOpenedFromTheKeptCopyNextTime() throws Exception {
        // No sign-in here. The write permission is granted up front because the reader stores the
        // downloaded file on the device.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PolicyActivity screen = policyTab();
        tap(row(screen.findViewById(R.id.vp_pager), "大数据产业发展规划"));
        PolicyFileActivity reader = next(screen);
        // On start the server rewrites every news fileUrl beginning with files/ into its base URL
        // plus that path. school.base.url holds that base, so this is the address the download was
        // recorded under.
        String url = System.getProperty("school.base.url") + "files/bigdata-plan.pdf"; // the stand-in's own file
        PolicyFileEntity kept = DatabaseManager.getInstance().getPolicyFile(url);
        File file = new File(kept.getPath());
        assertEquals("大数据产业发展规划.pdf", file.getName());
        // ISO-8859-1 maps each byte to one char, so the PDF signature is compared byte for byte.
        assertTrue(new String(Files.readAllBytes(file.toPath()), "ISO-8859-1").startsWith("%PDF-"));
        // The reader lists the file as its name, a line break and its size in bytes.
        assertTrue(texts(reader.findViewById(R.id.fl_layout)).contains("大数据产业发展规划.pdf\n" + file.length() + " B"));

        Files.write(file.toPath(), "kept".getBytes()); // a second open reads the kept copy, not the server's
        PolicyFileActivity again = open(IntentRouter.getPolicyFileIntent(screen, url, "大数据产业发展规划"));
        // "kept" is 4 bytes, and the server's file starts with %PDF- and so has a different size,
        // so "4 B" proves the stored copy was shown.
        assertTrue(texts(again.findViewById(R.id.fl_layout)).contains("大数据产业发展规划.pdf\n4 B"));

        assertTrue(file.delete()); // a kept record whose file is gone downloads it again
        open(IntentRouter.getPolicyFileIntent(screen, url, "大数据产业发展规划"));
        // The path is read from the record again after the new download.
        File fetched = new File(DatabaseManager.getInstance().getPolicyFile(url).getPath());
        assertTrue(new String(Files.readAllBytes(fetched.toPath()), "ISO-8859-1").startsWith("%PDF-"));
    }

    /**
     * Unlike article content, the news detail's data is an object, so one parse reaches it.
     */
    private static JSONObject news(String id) throws Exception {
        return JSON.parseObject(post("news/detail.do", "infoId", id)).getJSONObject("data");
    }
}
