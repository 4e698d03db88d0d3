package com.selronex.school;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.selronex.school.login.PhoneActivity;
import com.selronex.school.user.UserManager;
import com.selronex.school.utils.db.DatabaseManager;
import com.selronex.school.utils.IntentRouter;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Shared by the tests that run the app against the server stand-in (see StartHost): the server
 * for the class, a fresh install's UserManager around each test (it is one instance for the whole
 * run), and the phone login as a user does it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public abstract class AppServerTest {

    /** The seed's user 1001 林小雨: classmates 1002 and 1003, two unread messages. */
    protected static final String PHONE = "13800000001";

    /**
     * Static, so it runs once for all tests of a subclass. StartHost.startServer also sets the
     * base URL property that post reads.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StartHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartHost.stopServer();
    }

    @Before
    @After
    public void freshInstall() {
        // Resets every piece of UserManager state a test can change, before and after each test,
        // so one test's sign-in or WeChat info never reaches the next.
        UserManager users = UserManager.getInstance();
        users.setUser(null);
        users.setState(UserManager.STATE_INITIAL);
        users.setInitialized(false);
        users.setWxInfo(null);
    }

    /**
     * Screens stay on EventBus until destroyed: those opened with start are closed after each
     * test, once the replies still out have landed (not on the next test).
     */
    protected final List<ActivityController<?>> opened = new ArrayList<>();

    /** Builds and sets up the screen the intent opens, as the system would. */
    protected <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume. Keeping the controller lets
        // closeScreens run the rest of the lifecycle.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        return screen;
    }

    /**
     * Taps upload on a resume screen and picks resume-2025.pdf in the file picker, as a user does;
     * returns the picker's intent. FileProvider keeps its roots in a static cache, which still holds
     * the folders of the first test that used it: cleared before the file's content address is made.
     */
    protected static Intent pickResume(Activity resume) throws Exception {
        File picked = new File(resume.getExternalFilesDir("picked"), "resume-2025.pdf");
        Files.write(picked.toPath(), "%PDF-1.4 resume".getBytes(StandardCharsets.UTF_8));
        resume.findViewById(R.id.bt_upload).performClick();
        // The click starts the picker. Taking its intent here consumes it, and the same intent is
        // what the screen's result is matched against.
        Intent get = shadowOf(resume).getNextStartedActivity();
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Delivers the result to the screen as if the picker had returned, with a content address
        // for the written file under the app's authority.
        shadowOf(resume).receiveResult(get, Activity.RESULT_OK,
                new Intent().setData(FileProvider.getUriForFile(resume, "com.selronex.school", picked)));
        return get;
    }

    @After
    public void closeScreens() throws InterruptedException {
        // Settles first, so replies still in flight land while their screens are alive. Then it
        // takes down only the screens a test has not already destroyed.
        settle();
        for (ActivityController<?> screen : opened) {
            if (!screen.get().isDestroyed()) screen.pause().stop().destroy();
        }
    }

    /**
     * Opens the phone login screen as the app does, types the phone, taps get-code, types the code
     * the server sent (its SMS inbox; another code with rightCode false) and taps next; returns the
     * screen once the replies are in.
     */
    protected static PhoneActivity phoneLogin(boolean rightCode) throws InterruptedException {
        return phoneLogin(phoneScreen(), rightCode);
    }

    /** The phone login screen, opened as the app opens it. */
    protected static PhoneActivity phoneScreen() {
        // The screen is not added to opened: a static helper cannot reach that instance list, so
        // closeScreens never destroys this screen.
        Intent intent = IntentRouter.getPhoneIntent(RuntimeEnvironment.getApplication(), PhoneActivity.TYPE_LOGIN);
        return Robolectric.buildActivity(PhoneActivity.class, intent).setup().get();
    }

    /** phoneLogin on a screen already open. */
    protected static PhoneActivity phoneLogin(PhoneActivity screen, boolean rightCode) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.et_phone)).setText(PHONE);
        screen.findViewById(R.id.tv_auth).performClick();
        StartHost.settle();
        String code = StartHost.server.lastCode(PHONE);
        ((EditText) screen.findViewById(R.id.et_code)).setText(rightCode ? code : code.equals("000000") ? "111111" : "000000");
        screen.findViewById(R.id.bt_next).performClick();
        StartHost.settle();
        return screen;
    }

    /** The list row (a RecyclerView child) under root that shows text. */
    protected static View row(View root, String text) {
        // Searches depth-first in child order. The first TextView whose whole text equals the
        // given text wins, and null is returned when none does.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            // Climbs from the match to the child directly under a RecyclerView, so the match must
            // sit inside a list item.
            View row = root;
            while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            return row;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * A request to the server stand-in with the token the app keeps, and form fields given as
     * name, value, name, value...
     */
    protected static String post(String path, String... fields) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("school.base.url") + path).openConnection();
        http.setRequestMethod("POST");
        // Needs a stored token, so it is called after a sign-in. The value is sent as the token
        // header.
        http.setRequestProperty("token", DatabaseManager.getInstance().getKey("token").getValue());
        StringBuilder form = new StringBuilder();
        // Fields are taken in pairs and URL-encoded, and a trailing name with no value is dropped.
        // For example, ("type", "2", "outId", "a1") gives "type=2&outId=a1".
        for (int i = 0; i + 1 < fields.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(URLEncoder.encode(fields[i], "UTF-8")).append('=')
                    .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws for an error status, so a failed request fails the test instead of
        // returning a body.
        try (InputStream in = http.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // Reads until read returns -1 at the end of the stream, then decodes the whole body as
            // UTF-8.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** StartHost.settle, for the tests of every package. */
    protected static void settle() throws InterruptedException {
        StartHost.settle();
    }

    /** Settles again while done is false (a reply slow on a busy machine), up to five times. */
    protected static void settle(BooleanSupplier done) throws InterruptedException {
        // Always settles once, then at most five more times, and stops as soon as done reports
        // true. Each settle can itself take up to 10 s.
        settle();
        for (int i = 0; i < 5 && !done.getAsBoolean(); i++) settle();
    }

    /** The texts of the shown TextViews under root. */
    protected static List<String> texts(View root) {
        return StartHost.visibleTexts(root, false);
    }

    /** Marks an order of the server stand-in paid, as its payment's notification would. */
    protected static void markPaid(String orderId) {
        StartHost.server.markPaid(orderId);
    }
}
