/*
 * Gives onDataReceived an empty body, so callers keep BaseObserver's loading dialog, error toasts
 * and finishing checks while ignoring the reply data.
 */
package com.selronex.school.utils.http.callback;

import android.content.Context;

/**
 * A BaseObserver for requests whose reply data is not needed.
 */
public class DataObserver<T> extends BaseObserver<T> {

    public DataObserver(Context context) {
        super(context);
    }

    public DataObserver(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    @Override
    protected void onDataReceived(T data) {
    }
}
