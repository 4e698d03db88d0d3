// Stand-in for Umeng share (com.umeng.socialize.media.UMImage): an image to share, from a URL or a
// resource.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private String url;
    private int resId;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
