/*
 * Drives the profile screens against the app server. Each test signs in, opens screens through
 * IntentRouter, waits for the replies, and reads the rendered rows and texts. The first test
 * covers the signed-in user's info page, the course page opened with type 16 and the followers
 * list. The second covers user 1002's page: its work and education drill-downs, its pager tabs and
 * the follow toggle, whose state followed re-reads from the server. The third covers the
 * certificate screen, saving it to the gallery and tapping its image.
 */
package com.selronex.school.user.info;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.selronex.school.R;
import com.selronex.school.user.UserActivity;
import com.selronex.school.utils.AppConstants;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.view.ImageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

/** The signed-in user's page, another user's page and a finished course's certificate. */
public class ProfilePagesTest extends ProfileScreens {

    @Test
    public void myPageShowsWorkEducationHomeTownCoursesAndFollowers() throws Exception {
        signIn();
        // open returns only after the server replies have settled, so the texts read next are
        // loaded data rather than layout defaults.
        UserActivity info = open(IntentRouter.getUserIntent(RuntimeEnvironment.getApplication(), UserActivity.TYPE_USER_INFO));
        View root = info.getWindow().getDecorView();
        assertEquals("林小雨", text(root, R.id.tv_title));
        assertNotNull(row(root, "杭州云栈科技"));
        assertNotNull(row(root, "杭州第一中学"));
        // This work row belongs to user 1002, as the drill-down below shows, so it must not appear
        // on the signed-in user's page.
        assertNull(row(root, "南京数图信息"));
        assertEquals("杭州", text(root, R.id.tv_hometown));
        // The add-work button shows on the user's own page; the other user's page below expects it
        // GONE.
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_add_work).getVisibility());

        // The page type 16 is passed as it stands; it opens a page whose rows carry each course's
        // status text.
        View learning = open(IntentRouter.getUserIntent(RuntimeEnvironment.getApplication(), 16)).getWindow().getDecorView();
        assertEquals("已毕业", text(row(learning, "机器学习基础"), R.id.tv_status));
        assertEquals("已学习35%", text(row(learning, "智能合约开发"), R.id.tv_status));

        View followers = open(IntentRouter.getFollowerIntent(RuntimeEnvironment.getApplication())).getWindow().getDecorView();
        assertNotNull(row(followers, "周明"));
        assertNotNull(row(followers, "王磊"));
        // A user who does not follow the signed-in user must be absent from the list.
        assertNull(row(followers, "陈思"));
    }

    @Test
    public void anotherUsersPageShowsTheirTabsAndTheFollowButtonAgreesWithTheServer() throws Exception {
        signIn();
        OtherUserActivity other = open(IntentRouter.getOtherUserIntent(RuntimeEnvironment.getApplication(), "1002"));
        View root = other.getWindow().getDecorView();
        assertEquals("周明", text(root, R.id.tv_title));
        assertEquals(View.GONE, root.findViewById(R.id.tv_add_work).getVisibility());
        // The row tap starts a new activity; getNextStartedActivity hands back its intent and open
        // runs it, so the drill-down is checked as a screen of its own.
        row(root, "南京数图信息").performClick();
        View works = open(shadowOf(other).getNextStartedActivity()).getWindow().getDecorView();
        assertNotNull(row(works, "南京数图信息"));
        row(root, "示范大学").performClick();
        View educations = open(shadowOf(other).getNextStartedActivity()).getWindow().getDecorView();
        assertNotNull(row(educations, "软件工程专业"));
        ((ViewPager) root.findViewById(R.id.vp_pager)).setCurrentItem(1);
        // The selected tab's list loads from the server, so rows are searched only after settling.
        settle();
        assertEquals("已毕业", text(row(root, "Hadoop 与 Spark"), R.id.tv_status));
        ((ViewPager) root.findViewById(R.id.vp_pager)).setCurrentItem(2);
        settle();
        assertNotNull(row(root, "林小雨"));

        // The label starts from the server's state: user 1002 is followed when the test begins.
        assertEquals("已关注", text(root, R.id.tv_focus));
        // Each tap toggles the follow. followed then asks the server, so the label and the stored
        // relation are checked to agree in both directions.
        root.findViewById(R.id.tv_focus).performClick();
        settle();
        assertEquals("+ 关注", text(root, R.id.tv_focus));
        assertFalse(followed("1002"));
        root.findViewById(R.id.tv_focus).performClick();
        settle();
        assertEquals("已关注", text(root, R.id.tv_focus));
        assertTrue(followed("1002"));
    }

    /**
     * The reply's data.user is itself a JSON string, so it is parsed a second time.
     * getBooleanValue yields false when youFollow is absent.
     */
    private static boolean followed(String userId) throws Exception {
        String user = JSON.parseObject(post("user/home.do", "type", "1", "id", userId)).getJSONObject("data").getString("user");
        return JSON.parseObject(user).getBooleanValue("youFollow");
    }

    @Test
    public void aFinishedCoursesCertificateShowsSavesToTheGalleryAndOpensItsImage() throws Exception {
        signIn();
        UserActivity learning = open(IntentRouter.getUserIntent(RuntimeEnvironment.getApplication(), 16));
        // The status text of a finished course is the tap target that starts the certificate
        // screen.
        row(learning.getWindow().getDecorView(), "机器学习基础").findViewById(R.id.tv_status).performClick();
        CertActivity cert = open(shadowOf(learning).getNextStartedActivity());
        View root = cert.getWindow().getDecorView();
        assertEquals("学员：林小雨", text(root, R.id.tv_name));
        // Only the prefix of the certificate number is asserted.
        assertTrue(text(root, R.id.tv_number).startsWith("9f2c4e7a"));

        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        // The shadow content resolver hands this stream to whoever opens this gallery URI, so the
        // bytes the save writes there can be compared with the saved file.
        shadowOf(cert.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), gallery);
        root.findViewById(R.id.bt_save).performClick();
        settle();
        // The save must leave exactly one IMG_-prefixed file in the app's pictures directory.
        File[] saved = cert.getExternalFilesDir(AppConstants.picturesDirName).listFiles((dir, name) -> name.startsWith("IMG_"));
        assertEquals(1, saved.length);
        byte[] image = Files.readAllBytes(saved[0].toPath());
        assertEquals((byte) 0xFF, image[0]);
        assertEquals((byte) 0xD8, image[1]); // a JPEG
        // The gallery copy must match the saved file byte for byte.
        assertArrayEquals(image, gallery.toByteArray());

        root.findViewById(R.id.iv_cert).performClick();
        settle(); // the click's debounce ends on the looper
        Intent images = shadowOf(cert).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), images.getComponent().getClassName());
        // The image screen receives its list under KEY3. The first entry is the certificate's
        // path, named after course 101 and user 1001.
        assertTrue(images.getStringArrayListExtra("KEY3").get(0).endsWith("cert/101-1001.jpg"));
    }
}
