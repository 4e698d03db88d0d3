// Stand-in for the Aliyun player SDK (com.aliyun.player.IPlayer): the player listener interfaces
// that the player view takes. The SDK is not served here.
package com.aliyun.player;

import com.aliyun.player.bean.ErrorInfo;

public interface IPlayer {

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnRenderingStartListener {
        void onRenderingStart();
    }

    interface OnSeekCompleteListener {
        void onSeekComplete();
    }

    interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    interface OnSeiDataListener {
        void onSeiData(int type, byte[] data);
    }
}
