/*
 * Routes a decoded pay-sign response to one of two hooks. The test is whether the prepay id is
 * empty. Both hooks are empty here, so a screen that needs the result must subclass this observer
 * and override them.
 */
package com.selronex.school.utils.http.callback;

import android.content.Context;
import android.text.TextUtils;

import com.selronex.school.course.content.bean.PayEntity;

/**
 * Observer of the pay-sign request: a WeChat sign (it holds a prepay id) goes to onPaySuccess,
 * an Alipay order string to onPayRequired.
 */
public class PayObserver extends BaseObserver<PayEntity> {

    public PayObserver(Context context) {
        super(context);
    }

    @Override
    protected void onDataReceived(PayEntity data) {
        // A null body is dropped, and neither hook runs.
        if (data == null) {
            return;
        }
        // TextUtils.isEmpty treats both null and "" as empty, so either one sends the data to
        // onPayRequired.
        if (!TextUtils.isEmpty(data.getPrepayId())) {
            onPaySuccess(data);
        } else {
            onPayRequired(data);
        }
    }

    protected void onPaySuccess(PayEntity payEntity) {
    }

    protected void onPayRequired(PayEntity payEntity) {
    }
}
