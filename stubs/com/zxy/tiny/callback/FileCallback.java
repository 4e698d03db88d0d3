// Stand-in for Tiny (com.zxy.tiny.callback.FileCallback): the result of a compression to a file.
package com.zxy.tiny.callback;

public interface FileCallback {
    void callback(boolean isSuccess, String outfile, Throwable t);
}
