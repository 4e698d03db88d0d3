/*
 * Runs the mentor application form end to end. Saving without a name is refused with a toast and
 * the form stays open. A head photo is picked and cropped by feeding results back to the intents
 * the form started, and the filled form is submitted and closes. The mentor list's apply button
 * then opens the audit screen, which shows the pending message and refuses to confirm.
 */
package com.selronex.school.wiki.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.selronex.school.R;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.wiki.WikiScreenTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The mentor application form, as the mentor list opens it for a user who has not applied. */
public class CreateTeacherActivityTest extends WikiScreenTest {

    @Test
    public void anEmptyNameIsRefusedThenTheFormWithItsPhotoGoesToReview() throws Exception {
        phoneLogin(true);
        CreateTeacherActivity form = open(IntentRouter.getCreateTeacherIntent(RuntimeEnvironment.getApplication(), 1));
        tap(form.findViewById(R.id.bt_save));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        // the head photo: from the gallery, cropped
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(form.findViewById(R.id.rl_head));
        // mBottomDialog is read as a field of the form, so it must stay visible to this package.
        tap(form.mBottomDialog.findViewById(R.id.tv_xc));
        // Each intent is taken from the form's started-for-result queue, and its result goes back
        // to that same intent: first the gallery's picked image, then the crop's 30 by 30 bitmap
        // in the data extra.
        Intent gallery = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        Intent crop = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888)));
        // receiveResult does not wait for replies, so whatever the result handlers post is settled
        // before the fields are filled.
        settle();

        ((EditText) form.findViewById(R.id.et_name)).setText("林小雨");
        ((EditText) form.findViewById(R.id.et_des)).setText("热爱开源");
        tap(form.findViewById(R.id.tv_chain));
        tap(form.findViewById(R.id.bt_save));
        assertEquals("申请已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());

        // in review: the audit screen shows it, and there is nothing yet to confirm
        MentorListActivity list = open(IntentRouter.getWikiListIntent(RuntimeEnvironment.getApplication(), 3, 1));
        tap(list.findViewById(R.id.iv_apply));
        AuditTeacherActivity audit = next(list);
        assertEquals("您的导师申请正在审核中，请耐心等待", text(audit, R.id.tv_msg));
        tap(audit.findViewById(R.id.bt_confirm));
        assertEquals("导师申请尚未通过审核", ShadowToast.getTextOfLatestToast());
        assertFalse(audit.isFinishing());
        // The status is also read from the server, so the stored application is checked and not
        // only the screen's text.
        assertEquals(2, JSON.parseObject(post("lecturer/apply/getStatus.do")).getJSONObject("data").getIntValue("applyStatus"));
    }
}
