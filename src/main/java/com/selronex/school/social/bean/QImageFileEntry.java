/*
 * Pairs an image's Uri with a file string in a holder that has no setters, so the no-argument
 * constructor leaves both values null for good.
 */
package com.selronex.school.social.bean;

import android.net.Uri;

public class QImageFileEntry {
    private Uri mUri;
    private String mFile;

    public QImageFileEntry() {
    }

    public QImageFileEntry(Uri uri, String file) {
        mUri = uri;
        mFile = file;
    }

    public Uri getUri() {
        return mUri;
    }

    public String getFile() {
        return mFile;
    }
}
