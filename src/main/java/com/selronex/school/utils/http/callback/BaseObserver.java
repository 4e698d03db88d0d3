/*
 * Handles the reply envelope of each request. onSubscribe may open a loading dialog. onNext passes
 * a successful envelope's data to the subclass through onEntitySuccess and onDataReceived, or
 * shows the server's message. onError shows a fixed network message, and both onError and
 * onComplete close the dialog. Replies that arrive after the activity has started finishing are
 * dropped.
 */
package com.selronex.school.utils.http.callback;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.selronex.school.utils.ToastUtils;
import com.selronex.school.utils.http.bean.BaseEntity;
import com.selronex.school.utils.view.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of every request: unwraps the envelope, hands the data to onDataReceived on
 * success, shows the server's message otherwise, and always ends with dismissLoading().
 */
public abstract class BaseObserver<T> implements Observer<BaseEntity<T>> {

    protected Context context;
    /**
     * Fixed for each observer; the one-argument constructor makes it true.
     */
    private final boolean showLoading;
    private LoadingDialog loadingDialog;

    public BaseObserver(Context context) {
        this(context, true);
    }

    public BaseObserver(Context context, boolean showLoading) {
        this.context = context;
        this.showLoading = showLoading;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (showLoading) {
            showLoading();
        }
    }

    @Override
    public void onNext(BaseEntity<T> entity) {
        if (isFinishing()) {
            return;
        }
        // A null envelope and a non-200 code both go to the error hint. A null or empty message
        // then shows nothing.
        if (entity != null && entity.isSuccess()) {
            onEntitySuccess(entity);
        } else {
            showErrorHint(entity == null ? null : entity.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Closed first, even while the activity is finishing, so the dialog is not left open.
        dismissLoading();
        if (!isFinishing()) {
            showErrorHint("网络异常，请稍后重试");
        }
    }

    @Override
    public void onComplete() {
        dismissLoading();
    }

    /**
     * A subclass may override this to read more of the envelope than its data.
     */
    protected void onEntitySuccess(BaseEntity<T> entity) {
        onDataReceived(entity.getData());
    }

    protected abstract void onDataReceived(T data);

    protected void showLoading() {
        // A non-Activity context gets no dialog, so loadingDialog stays null and dismissLoading
        // never reaches its cast.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            loadingDialog = new LoadingDialog(context);
            loadingDialog.show();
        }
    }

    protected void dismissLoading() {
        // the dialog's window went with a destroyed activity
        if (loadingDialog != null && loadingDialog.isShowing() && !((Activity) context).isDestroyed()) {
            loadingDialog.dismiss();
        }
        // Cleared even when nothing was dismissed, so a second call does nothing.
        loadingDialog = null;
    }

    protected void showErrorHint(String message) {
        if (context != null && !TextUtils.isEmpty(message)) {
            ToastUtils.showShortText(context, message);
        }
    }

    private boolean isFinishing() {
        return context instanceof Activity && ((Activity) context).isFinishing();
    }
}
