// Stand-in for the Aliyun player view module
// (com.aliyun.vodplayerview.view.gesturedialog.BrightnessDialog): only its reading of an
// activity's brightness, 0-100.
package com.aliyun.vodplayerview.view.gesturedialog;

import android.app.Activity;
import android.provider.Settings;

public class BrightnessDialog {

    public static int getActivityBrightness(Activity activity) {
        if (activity == null) {
            return 0;
        }
        float brightness = activity.getWindow().getAttributes().screenBrightness;
        if (brightness >= 0) {
            return (int) (brightness * 100);
        }
        // The window follows the system setting (0-255).
        int system = Settings.System.getInt(activity.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, 255);
        return system * 100 / 255;
    }
}
