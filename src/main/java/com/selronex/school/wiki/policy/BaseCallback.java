/*
 * Base for download callbacks. A subclass must supply onComplete and may override the other three
 * hooks, which do nothing by default.
 */
package com.selronex.school.wiki.policy;

/**
 * Callback of a file download (ApiRequest.downloadFile): start, progress and error have default
 * bodies that callers extend; onComplete runs once the file is written.
 */
public abstract class BaseCallback {

    /**
     * Content length of the download in bytes, set by the request before the stream is read.
     */
    public long timestamp;

    public void onStart() {
    }

    /**
     * An int whose scale is decided by the caller that reports it.
     */
    public void onProgress(int progress) {
    }

    public void onError(Throwable e) {
    }

    public abstract void onComplete();
}
