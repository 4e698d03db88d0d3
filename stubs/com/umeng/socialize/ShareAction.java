// Stand-in for Umeng share (com.umeng.socialize.ShareAction), for AppUtils' share helpers. There is
// no share app here: open() starts the share (onStart) and then reports it as not done (onError).
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
    private UMShareListener listener;
    private Object media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        if (list != null && list.length > 0) {
            // Only the first platform is kept and reported to the listener, unlike Umeng's board,
            // which lists every platform given.
            platform = list[0];
        }
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /** Opens the share board; the share starts, and with no share app it ends at once as not done. */
    public void open() {
        if (listener != null) {
            listener.onStart(platform);
            listener.onError(platform, new Throwable("no share app installed"));
        }
    }
}
