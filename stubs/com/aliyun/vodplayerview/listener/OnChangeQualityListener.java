// Stand-in for the Aliyun player view module
// (com.aliyun.vodplayerview.listener.OnChangeQualityListener).
package com.aliyun.vodplayerview.listener;

public interface OnChangeQualityListener {
    void onChangeQualitySuccess(String finalQuality);

    void onChangeQualityFail(int code, String msg);
}
