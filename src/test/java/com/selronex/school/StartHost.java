package com.selronex.school;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import appserver.AppServer;

/**
 * The start (README): starts the server stand-in on this machine, points the app at it
 * (school.base.url; school.chain.url at its chain explorer page), launches the manifest's
 * launcher activity, follows the app to the screen it settles on (HomeActivity) and writes that
 * screen to target/start-screen.png and its visible text to target/start-screen.txt. Run with
 * mvn -B -q test -Dtest=StartHost -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartHost {

    static AppServer server;

    /** Before the Application is made, since App.onCreate builds the client from the setting. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new AppServer();
        System.setProperty("school.base.url", server.start());
        // The chain page address is the base address with "chain/" appended.
        System.setProperty("school.chain.url", System.getProperty("school.base.url") + "chain/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Both properties are cleared so a later class never reaches a stopped server.
        System.clearProperty("school.base.url");
        System.clearProperty("school.chain.url");
    }

    @Test
    public void start() throws Exception {
        Activity screen = launch();
        View root = screen.getWindow().getDecorView();
        // Uses the decor view's laid-out size. At xhdpi (2 px per dp), the 360×720 dp screen is
        // 720×1440 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (OutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Files.write(new File("target/start-screen.txt").toPath(),
                String.join("\n", visibleTexts(root, true)).getBytes(StandardCharsets.UTF_8));
        System.out.println("start: " + screen.getClass().getName() + " -> target/start-screen.png, target/start-screen.txt");
    }

    /**
     * Starts the launcher activity and each activity the app starts next, as the system would,
     * until the app stays on one screen; returns that screen.
     */
    static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = null;
        // At most five screens are followed. The loop ends early once a settled screen starts
        // nothing, and it returns null if the package has no launch intent.
        for (int hop = 0; intent != null && hop < 5; hop++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            // getNextStartedActivity also removes the intent from the shadow, so each hop sees
            // only the newest start.
            intent = shadowOf(current).getNextStartedActivity();
        }
        return current;
    }

    /**
     * Lets the main looper run and the server's replies come in: short sleeps, each followed by
     * running the main looper over the same span, until it has stayed idle for a while (10 s at
     * most).
     */
    static void settle() throws InterruptedException {
        // quiet counts consecutive rounds in which the looper had nothing due. Ten such rounds
        // (about 0.5 s) end the wait, and any busy round resets the count. The round limit caps
        // the wait at 200 × 50 ms = 10 s of sleep.
        int quiet = 0;
        for (int round = 0; round < 200 && quiet < 10; round++) {
            Thread.sleep(50);
            // Idleness is checked before running the looper, so a round that delivers a reply
            // counts as busy.
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle();
            // The paused looper advances its clock by the same 50 ms, so posted delays keep pace
            // with the sleep.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            quiet = idle ? quiet + 1 : 0;
        }
    }

    /**
     * The texts of the TextViews under root that are shown (not gone or hidden), and with
     * onScreen only those that lie inside the window.
     */
    static List<String> visibleTexts(View root, boolean onScreen) {
        List<String> texts = new ArrayList<>();
        collect(root, onScreen, texts);
        return texts;
    }

    private static void collect(View view, boolean onScreen, List<String> texts) {
        // isShown is false when the view or any ancestor is not visible, so the whole subtree is
        // skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are skipped and kept texts are trimmed. With onScreen, a view with no
            // part inside the window is left out.
            if (text != null && text.toString().trim().length() > 0 && (!onScreen || view.getGlobalVisibleRect(new Rect()))) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), onScreen, texts);
            }
        }
    }
}
