/*
 * Covers identity and tag choice after a phone login. It drives the identity and POI screens, then
 * reads the user's details back from the server. The second test walks from login to home, to the
 * my tab, to the school screen, and reads its labels. Each screen is built from the intent the
 * previous one started, so the tests follow the app's own navigation.
 */
package com.selronex.school.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selronex.school.AppServerTest;
import com.selronex.school.R;
import com.selronex.school.home.HomeActivity;
import com.selronex.school.utils.IntentRouter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Identity and tags after sign-in, and the my tab's school screen. */
public class IdentityTest extends AppServerTest {

    @Test
    public void theChosenIdentityAndTagsAreKeptOnTheServerAndHomeOpens() throws Exception {
        phoneLogin(true);
        IdentityActivity identity = Robolectric.buildActivity(IdentityActivity.class,
                IntentRouter.getIdentityIntent(RuntimeEnvironment.getApplication())).setup().get();
        // The working option must start the POI screen. The settle after building it lets the tag
        // list load before rows are looked up by text.
        identity.findViewById(R.id.bt_working).performClick();
        PoiActivity poi = Robolectric.buildActivity(PoiActivity.class, shadowOf(identity).getNextStartedActivity()).setup().get();
        settle();
        View list = poi.findViewById(R.id.rc_list);
        row(list, "人工智能").performClick();
        row(list, "云计算").performClick();
        // Two tags were tapped. Completing must start home and store them on the server, where
        // userType becomes 2 and tagIds reads exactly "1,4".
        poi.findViewById(R.id.bt_complete).performClick();
        settle();
        assertEquals(HomeActivity.class.getName(), shadowOf(poi).getNextStartedActivity().getComponent().getClassName());
        JSONObject me = JSON.parseObject(post("user/detail.do")).getJSONObject("data");
        assertEquals(2, me.getIntValue("userType"));
        assertEquals("1,4", me.getString("tagIds"));
    }

    @Test
    public void theMyTabsSchoolRowShowsTheUsersSchoolFacultyMajorAndClass() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(phoneLogin(true)).getNextStartedActivity()).setup().get();
        settle();
        home.findViewById(R.id.ll_user).performClick();
        settle();
        // The school row sits inside the fragment tagged "user", so it is reached through the
        // fragment manager once the tab click has settled.
        home.getSupportFragmentManager().findFragmentByTag("user").getView().findViewById(R.id.rl_school).performClick();
        SchoolActivity school = Robolectric.buildActivity(SchoolActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("示范大学", ((TextView) school.findViewById(R.id.tv_school)).getText().toString());
        assertEquals("信息学院", ((TextView) school.findViewById(R.id.tv_department)).getText().toString());
        assertEquals("软件工程", ((TextView) school.findViewById(R.id.tv_major)).getText().toString());
        assertEquals("软件工程1班", ((TextView) school.findViewById(R.id.tv_class)).getText().toString());
        assertEquals("2021001", ((TextView) school.findViewById(R.id.tv_number)).getText().toString());
    }
}
