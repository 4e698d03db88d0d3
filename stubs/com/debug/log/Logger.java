// Stand-in for the debug logger com.debug.log.Logger (not served): writes to android.util.Log.
package com.debug.log;

import android.util.Log;

public class Logger {

    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void error(Throwable throwable, String message) {
        Log.e(TAG, message, throwable);
    }
}
