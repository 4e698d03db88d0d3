/*
 * Covers the mentor screens opened with index 3. It pages the list, follows a mentor from its row
 * and checks that against the server's page 1, then opens one mentor's page. For a user whose
 * application has passed, it confirms on the audit screen, after which the apply button is gone
 * and the user appears in the list.
 */
package com.selronex.school.wiki.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.selronex.school.R;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.wiki.WikiScreenTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The 导师 tile: the paged mentors, a mentor's page, and the user's passed application. */
public class MentorScreensTest extends WikiScreenTest {

    private MentorListActivity mentors() throws Exception {
        return open(IntentRouter.getWikiListIntent(RuntimeEnvironment.getApplication(), 3, 1));
    }

    @Test
    public void mentorsPageAreFollowedAndOpenAMentorsPageWithItsTabs() throws Exception {
        phoneLogin(true);
        MentorListActivity list = mentors();
        View rows = list.findViewById(R.id.rc_list);
        // At four per page, the sixth mentor is on page 2.
        assertNotNull(row(rows, "周讲师")); // the sixth mentor: second page
        tap(row(rows, "赵工程师").findViewById(R.id.tv_follow));
        // Following adds one fan on the server, and the row shows the new count.
        assertEquals("0堂课程  ·  39位粉丝", text(row(rows, "赵工程师"), R.id.tv_des));
        assertEquals("已关注", text(row(rows, "赵工程师"), R.id.tv_follow));
        // The whole record is matched as one substring, so key order counts. The server reads its
        // seed with ordered fields and out copies the keys in that order, adding youFollow after
        // them.
        assertTrue(post("lecturer/list.do", "page", "1").contains("\\\"lecturerName\\\":\\\"赵工程师\\\",\\\"lecturerDes\\\":\\\"云原生与容器平台专家\\\",\\\"socialDuty\\\":\\\"云帆科技技术总监\\\",\\\"tags\\\":\\\"云计算,容器\\\",\\\"courseNum\\\":0,\\\"followNum\\\":39,\\\"youFollow\\\":true"));

        tap(row(rows, "张教授"));
        TeacherActivity teacher = next(list);
        assertEquals("张教授", text(teacher, R.id.tv_name));
        assertEquals("课堂 2 | 粉丝 120", text(teacher, R.id.tv_info));
        assertEquals("已关注", text(teacher, R.id.tv_focus));
        // The mentor page has three tabs.
        assertEquals(3, ((TabLayout) teacher.findViewById(R.id.tab_layout)).getTabCount());
    }

    @Test
    public void aPassedApplicationIsConfirmedAndTheUserBecomesAMentor() throws Exception {
        phoneLogin(true);
        MentorListActivity list = mentors();
        // The apply button shows while the user is not yet a mentor and is GONE afterwards.
        assertEquals(View.VISIBLE, list.findViewById(R.id.iv_apply).getVisibility());
        tap(list.findViewById(R.id.iv_apply));
        AuditTeacherActivity audit = next(list);
        assertEquals("您的导师申请已通过审核，确认后即成为导师", text(audit, R.id.tv_msg));
        tap(audit.findViewById(R.id.bt_confirm));
        assertTrue(audit.isFinishing());
        assertEquals(5, JSON.parseObject(post("lecturer/apply/getStatus.do")).getJSONObject("data").getIntValue("applyStatus"));
        // Opening the list again makes it reload, with the user now among the mentors.
        MentorListActivity again = mentors();
        assertEquals(View.GONE, again.findViewById(R.id.iv_apply).getVisibility());
        assertNotNull(row(again.findViewById(R.id.rc_list), "林小雨"));
    }
}
