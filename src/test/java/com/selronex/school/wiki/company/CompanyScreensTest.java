/*
 * Walks the company screens opened with index 2: the paged list, one company's header, its jobs
 * dialog and its follow button, and then checks that the follow reached the server's list for this
 * user.
 */
package com.selronex.school.wiki.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.selronex.school.R;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.wiki.WikiScreenTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The 企业 tile: the paged companies and one company with its jobs. */
public class CompanyScreensTest extends WikiScreenTest {

    @Test
    public void companiesPageAndACompanyShowsItsJobsAndIsFollowed() throws Exception {
        phoneLogin(true);
        CompanyListActivity list = open(IntentRouter.getWikiListIntent(RuntimeEnvironment.getApplication(), 2, 1));
        View rows = list.findViewById(R.id.rc_list);
        // The server pages by four, so page 2 holds the fifth to eighth companies. Finding the
        // sixth shows the list asked for more than its first page.
        assertNotNull(row(rows, "算力网络")); // the sixth company: second page
        assertEquals("上海  ·  500  ·  互联网  ·  B轮", text(row(rows, "星河科技"), R.id.tv_des));
        tap(row(rows, "星河科技"));
        CompanyActivity company = next(list);
        assertEquals("星河科技", text(company, R.id.tv_company));
        assertEquals("上海  ·  3个在招职位", text(company, R.id.tv_des));
        assertEquals("正在招聘 3个职位", text(company, R.id.bt_recruit));
        assertTrue(texts(company.findViewById(R.id.rc_manager)).contains("李老师"));

        tap(company.findViewById(R.id.bt_recruit));
        // The jobs sit in a DialogFragment tagged "Company", outside the activity's view tree, so
        // they are found through its dialog.
        View jobs = ((DialogFragment) company.getSupportFragmentManager().findFragmentByTag("Company")).getDialog()
                .findViewById(R.id.rc_list);
        assertNotNull(row(jobs, "大数据工程师"));

        tap(company.findViewById(R.id.tv_focus));
        assertEquals("已关注", text(company, R.id.tv_focus));
        // The follow list comes back as JSON text inside the reply, so its quotes are matched
        // backslash-escaped.
        assertTrue(post("my/wiki/follow/list/company.do").contains("\\\"companyId\\\":\\\"co1\\\""));
    }
}
