// Stand-in for the logger com.util.log.Logger (not served): writes to android.util.Log.
package com.util.log;

import android.util.Log;

public class Logger {

    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }
}
