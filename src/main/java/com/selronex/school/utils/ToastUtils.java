/*
 * Static helpers that show a toast at once, from literal text or a string resource id, for the
 * short or long duration.
 */
package com.selronex.school.utils;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class ToastUtils {

    public static void showShortText(Context context, String text) { Toast.makeText(context, text, Toast.LENGTH_SHORT).show(); }

    public static void showShortRes(Context context, @StringRes int resId) { Toast.makeText(context, resId, Toast.LENGTH_SHORT).show(); }

    /**
     * Only the text variant offers the long duration; both resource-id helpers show short toasts.
     */
    public static void showLongText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public static void showShortRes2(Context context, @StringRes int resId) { Toast.makeText(context, resId, Toast.LENGTH_SHORT).show(); }
}
