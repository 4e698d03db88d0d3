// Stand-in for the Aliyun player view module (com.aliyun.vodplayerview.listener.OnStoppedListener).
package com.aliyun.vodplayerview.listener;

public interface OnStoppedListener {
    void onStop();
}
