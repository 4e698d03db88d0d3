/*
 * Walks the real navigation from sign-in to home, the my tab, the profile page and its edit
 * screen. It then changes birthday, avatar, nickname and home town, and checks the results on the
 * server, on the profile page, on the my tab and in the local user store. A second test checks
 * that a blank nickname without a new avatar is refused with a toast and leaves the server's
 * nickname unchanged. signIn, open, text and comeBackTo come from ProfileScreens.
 */
package com.selronex.school.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.aigestudio.wheelpicker.WheelPicker;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selronex.school.R;
import com.selronex.school.home.HomeActivity;
import com.selronex.school.user.info.ProfileScreens;
import com.selronex.school.utils.db.DatabaseManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Editing the profile, opened from the my tab's page as the user goes there. */
public class EditUserActivityTest extends ProfileScreens {

    @Test
    public void aNewNicknameAvatarHomeTownAndBirthdayAreKeptAndShowOnTheMyTabAndPage() throws Exception {
        // signIn returns the login screen, whose next started activity is home. open builds that
        // intent into a live activity.
        HomeActivity home = open(shadowOf(signIn()).getNextStartedActivity());
        home.findViewById(R.id.ll_user).performClick();
        settle();
        // The my tab is the fragment tagged user, looked up only after ll_user has been tapped and
        // the looper settled.
        View myTab = home.getSupportFragmentManager().findFragmentByTag("user").getView();
        myTab.findViewById(R.id.rl_user).performClick();
        UserActivity page = open(shadowOf(home).getNextStartedActivity());
        page.findViewById(R.id.tv_edit_info).performClick();
        EditUserActivity edit = open(shadowOf(page).getNextStartedActivity());

        // birthday: the date picker, sent at once
        edit.findViewById(R.id.tv_birthday).performClick();
        settle();
        // The picker is a DialogFragment tagged DAY whose left wheel is set by position before
        // iv_confirm is tapped.
        DialogFragment day = (DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("DAY");
        ((WheelPicker) day.getDialog().findViewById(R.id.wp_left)).setSelectedItemPosition(30); // 2000
        day.getDialog().findViewById(R.id.iv_confirm).performClick();
        settle();
        assertEquals("2000-01-01", text(edit.getWindow().getDecorView(), R.id.tv_birthday));

        // avatar: picked from the gallery, cropped, compressed
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        edit.findViewById(R.id.iv_head).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_xc).performClick();
        settle();
        Intent pick = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The pick result is a media content URI. The screen answers it by starting a crop, whose
        // result carries a 300 by 300 bitmap in the data extra.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(edit).getNextStartedActivity();
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)));
        settle();

        ((EditText) edit.findViewById(R.id.et_nike)).setText("小雨");
        ((EditText) edit.findViewById(R.id.et_address)).setText("苏州");
        edit.findViewById(R.id.bt_save).performClick();
        settle();
        // Save counts as done only if the toast shows and the screen finishes. The server's user
        // detail must then hold the new nickname, the new home city and a head image path ending
        // in a .jpg file under files/profile/head.
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        JSONObject user = JSON.parseObject(post("user/detail.do")).getJSONObject("data");
        assertEquals("小雨", user.getString("nickName"));
        assertEquals("苏州", user.getString("homeCity"));
        assertTrue(user.getString("userHeadImg"), user.getString("userHeadImg").matches(".*/files/profile/head/[^/]+\\.jpg"));

        // After returning to each earlier screen, the profile page and then the my tab must show
        // the new values. The local store's user under the empty key must carry the new nickname.
        comeBackTo(page);
        assertEquals("小雨", text(page.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("苏州", text(page.getWindow().getDecorView(), R.id.tv_hometown));
        assertEquals("2000-01-01", text(page.getWindow().getDecorView(), R.id.tv_birthday));
        comeBackTo(home);
        assertEquals("小雨", text(myTab, R.id.tv_name));
        assertEquals("小雨", DatabaseManager.getInstance().getUser("").getNickName());
    }

    @Test
    public void anEmptyNicknameWithoutANewAvatarIsRefused() throws Exception {
        signIn();
        // The edit screen is opened straight from an intent, so no avatar is picked. A single
        // space counts as an empty nickname, and the server keeps the signed-in name.
        EditUserActivity edit = open(new Intent(RuntimeEnvironment.getApplication(), EditUserActivity.class));
        ((EditText) edit.findViewById(R.id.et_nike)).setText(" ");
        edit.findViewById(R.id.bt_save).performClick();
        settle();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("林小雨", JSON.parseObject(post("user/detail.do")).getJSONObject("data").getString("nickName"));
    }
}
