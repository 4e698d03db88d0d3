/*
 * Drives the homework screen after a phone login. One test loads a task by id, answers the file
 * chooser with a real cached file, submits it, and reads the server's list endpoints to see where
 * the task now sits. Another taps a handed-in file and opens the reader from the intent that tap
 * started. A third checks a task owned by another user and a repeat submission posted straight to
 * the server.
 */
package com.selronex.school.course.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selronex.school.R;
import com.selronex.school.course.StudyScreenTest;
import com.selronex.school.utils.IntentRouter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** A homework task: a picked file handed in; a handed-in file downloaded into the reader. */
public class LectureWorkActivityTest extends StudyScreenTest {

    /**
     * Runs before every test, so the shadow application already holds write-storage permission
     * when a screen opens.
     */
    @Before
    public void storageAllowed() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private LectureWorkActivity work(String id) throws Exception {
        phoneLogin(true);
        return open(LectureWorkActivity.class, IntentRouter.getLectureWorkIntent(RuntimeEnvironment.getApplication(), id));
    }

    @Test
    public void aPickedFileIsHandedInAndTheTaskMovesToAwaitingReview() throws Exception {
        LectureWorkActivity screen = work("hw1");
        assertEquals("线性回归实验报告", ((TextView) screen.findViewById(R.id.tv_info_title)).getText().toString());
        assertEquals("未提交", ((TextView) screen.findViewById(R.id.tv_status)).getText().toString());
        assertFalse(screen.findViewById(R.id.bt_commit).isEnabled());
        screen.findViewById(R.id.tv_add).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        File picked = new File(screen.getCacheDir(), "report.pdf");
        Files.write(picked.toPath(), "%PDF-1.4 report".getBytes());
        // The chooser is answered with the URI of a file that really exists with bytes. The name
        // shown afterwards is built from the user's nickname, a hyphen and the task id, and keeps
        // only the picked file's extension.
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        settle();
        assertEquals("林小雨-hw1.pdf", ((TextView) screen.findViewById(R.id.tv_file)).getText().toString());
        screen.findViewById(R.id.bt_commit).performClick();
        settle();
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        // The server is asked directly for status "1" and status "0" tasks: after the upload hw1
        // must appear only under "1".
        assertTrue(post("classwork/list.do", "classworkStatus", "1").contains("hw1"));
        assertFalse(post("classwork/list.do", "classworkStatus", "0").contains("hw1"));
    }

    @Test
    public void aHandedInFileIsDownloadedAndOpenedInTheReader() throws Exception {
        LectureWorkActivity screen = work("hw3");
        assertEquals("已批阅", ((TextView) screen.findViewById(R.id.tv_status)).getText().toString());
        screen.findViewById(R.id.rl_file).performClick();
        Intent read = shadowOf(screen).getNextStartedActivity();
        ReadFileActivity reader = open(ReadFileActivity.class, read);
        ViewGroup shown = reader.findViewById(R.id.fl_layout);
        String text = ((TextView) ((ViewGroup) shown.getChildAt(0)).getChildAt(0)).getText().toString();
        // The reader's text must end with the extension, a newline and a size. The size is the
        // length of the string the server returns for that same path, so a 1234-character reply
        // expects "...pdf\n1234 B".
        assertTrue(text, text.endsWith(".pdf\n" + post("files/classwork/hw3/python-basics.pdf").length() + " B"));
    }

    @Test
    public void anotherStudentsTaskIsNotShownAndATaskAwaitingReviewIsNotHandedInAgain() throws Exception {
        LectureWorkActivity other = work("hw4"); // 周明's
        assertEquals("内容不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) other.findViewById(R.id.tv_info_title)).getText().toString());
        // hw2 already awaits review, so a repeat submission posted straight to the endpoint must
        // be refused with the already-submitted message.
        assertTrue(post("classwork/submit.do", "classworkStuId", "hw2").contains("作业已提交"));
    }
}
