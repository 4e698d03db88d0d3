/*
 * Works through my page's experience entries and the resume screen. The first test edits an
 * existing work entry, adds an education entry with only a school and a start year, and deletes an
 * old school. It then returns to the page and checks the rows and the server's works field. The
 * second test shows that a work entry without a start time and an education entry without a school
 * are refused by toast, with neither screen finishing and nothing reaching the server. The last
 * test picks a file as the resume, checks it is still shown on a new screen, and submits it to a
 * job with the server's CV URL.
 */
package com.selronex.school.user.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.alibaba.fastjson.JSON;
import com.selronex.school.R;
import com.selronex.school.user.UserActivity;
import com.selronex.school.utils.IntentRouter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Work and education entries edited from my page, and the resume kept and sent to a job. */
public class ExperienceAndResumeTest extends ProfileScreens {

    @Test
    public void entriesTappedOrAddedOnMyPageAreKeptChangedAndDeleted() throws Exception {
        signIn();
        UserActivity page = open(IntentRouter.getUserIntent(RuntimeEnvironment.getApplication(), UserActivity.TYPE_USER_INFO));
        View root = page.getWindow().getDecorView();

        row(root, "示范大学信息中心").performClick(); // a job held until now
        EditExperienceActivity work = open(shadowOf(page).getNextStartedActivity());
        // Tapping a listed row opens EditExperienceActivity filled with that entry. tv_end shows
        // the open-ended label for a job with no end.
        assertEquals("至今", text(work.getWindow().getDecorView(), R.id.tv_end));
        ((EditText) work.findViewById(R.id.et_position)).setText("学生助理");
        work.findViewById(R.id.bt_save).performClick();
        settle();
        assertTrue(work.isFinishing());

        root.findViewById(R.id.tv_add_education).performClick();
        EditExperienceActivity education = open(shadowOf(page).getNextStartedActivity());
        ((EditText) education.findViewById(R.id.et_company)).setText("示范大学研究生院");
        // The start field opens a DialogFragment tagged YEAR. Confirming without moving the wheel
        // keeps its preset year, and the save below still finishes the screen.
        education.findViewById(R.id.tv_start).performClick();
        settle();
        ((DialogFragment) education.getSupportFragmentManager().findFragmentByTag("YEAR")).getDialog()
                .findViewById(R.id.iv_confirm).performClick();
        settle();
        education.findViewById(R.id.bt_save).performClick();
        settle();
        assertTrue(education.isFinishing());

        row(root, "杭州第一中学").performClick();
        EditExperienceActivity old = open(shadowOf(page).getNextStartedActivity());
        // bt_delete alone removes the entry and finishes the screen. No confirmation is tapped
        // here.
        old.findViewById(R.id.bt_delete).performClick();
        settle();
        assertTrue(old.isFinishing());

        comeBackTo(page);
        // The work row text joins the start, the open end and the new position, so the edit kept
        // the dates while changing the position.
        assertNotNull(row(root, "2023.10-至今,  学生助理"));
        assertNotNull(row(root, "示范大学研究生院"));
        assertNull(row(root, "杭州第一中学"));
        // user/home.do with type 1 returns works as a string, which must hold the new position and
        // no longer the old one.
        String works = JSON.parseObject(post("user/home.do", "type", "1")).getJSONObject("data").getString("works");
        assertTrue(works, works.contains("学生助理") && !works.contains("助管"));
    }

    @Test
    public void anEntryWithoutItsRequiredFieldsIsRefusedAndNotSent() throws Exception {
        signIn();
        EditExperienceActivity work = open(IntentRouter.getEditExperienceIntent(RuntimeEnvironment.getApplication(), EditExperienceActivity.TYPE_WORK));
        ((EditText) work.findViewById(R.id.et_company)).setText("杭州云栈科技");
        ((EditText) work.findViewById(R.id.et_position)).setText("测试");
        work.findViewById(R.id.bt_save).performClick();
        settle();
        // Validation stops at the missing start time even though company and position are filled.
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        EditExperienceActivity education = open(IntentRouter.getEditExperienceIntent(RuntimeEnvironment.getApplication(), EditExperienceActivity.TYPE_EDUCATION));
        education.findViewById(R.id.bt_save).performClick();
        settle();
        assertEquals("请输入学校信息", ShadowToast.getTextOfLatestToast());
        // Neither refused screen finished, and the server's home data holds no trace of the
        // position typed.
        assertFalse(work.isFinishing() || education.isFinishing());
        assertFalse(post("user/home.do", "type", "1").contains("测试"));
    }

    @Test
    public void aPickedFileIsTheKeptResumeAndGoesWithAJobApplication() throws Exception {
        signIn();
        ResumeActivity resume = open(IntentRouter.getResumeIntent(RuntimeEnvironment.getApplication()));
        assertEquals("还没有上传简历", text(resume.getWindow().getDecorView(), R.id.tv_file));
        // With no resume kept yet, the file label shows the empty message and the submit button is
        // hidden.
        assertEquals(View.GONE, resume.findViewById(R.id.bt_submit).getVisibility());

        // pickResume returns the picker intent the screen started, which must be
        // ACTION_GET_CONTENT. After settling, the picked file's name is shown.
        assertEquals(Intent.ACTION_GET_CONTENT, pickResume(resume).getAction());
        settle();
        assertEquals("resume-2025.pdf", text(resume.getWindow().getDecorView(), R.id.tv_file));

        // A new screen shows the same name, so the choice was kept beyond the first screen.
        ResumeActivity kept = open(IntentRouter.getResumeIntent(RuntimeEnvironment.getApplication()));
        assertEquals("resume-2025.pdf", text(kept.getWindow().getDecorView(), R.id.tv_file));

        String url = JSON.parseObject(post("my/info/cv/get.do")).getString("data");
        // The server's CV URL and the two job ids open the screen for an application, where
        // tapping bt_submit sends it and the screen then finishes.
        ResumeActivity apply = open(IntentRouter.getResumeIntent(RuntimeEnvironment.getApplication(), url, "j1", "101"));
        apply.findViewById(R.id.bt_submit).performClick();
        settle();
        assertEquals("申请已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(apply.isFinishing());
    }
}
