// Stand-in for Tiny (com.zxy.tiny.core.FileCompressEngine): compresses the source image to a JPEG
// file with BitmapFactory and Bitmap.compress, and hands the result to the FileCallback (on the
// calling thread).
package com.zxy.tiny.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileCompressEngine {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 76;

    private final File source;
    private Tiny.FileCompressOptions options;

    FileCompressEngine(File source) {
        this.source = source;
    }

    public FileCompressEngine withOptions(Tiny.FileCompressOptions options) {
        this.options = options;
        return this;
    }

    /**
     * Compression finishes before this returns, unlike Tiny, which compresses on a background
     * thread and calls back on the main thread.
     */
    public void compress(FileCallback callback) {
        String outfile = null;
        Throwable error = null;
        try {
            outfile = compressToFile();
        } catch (Throwable t) {
            error = t;
        }
        if (callback != null) {
            callback.callback(error == null, outfile, error);
        }
    }

    private String compressToFile() throws IOException {
        if (source == null || !source.isFile()) {
            throw new IOException("no source image: " + source);
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (decode.inSampleSize * 2) >= MAX_SIDE) {
            decode.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), decode);
        if (bitmap == null) {
            throw new IOException("not an image: " + source);
        }
        File out = options != null && options.outfile != null ? new File(options.outfile)
                : new File(source.getParentFile(), "tiny-" + System.currentTimeMillis() + ".jpg");
        File parent = out.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        try (OutputStream stream = new FileOutputStream(out)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream)) {
                throw new IOException("compress failed: " + source);
            }
        } finally {
            bitmap.recycle();
        }
        return out.getAbsolutePath();
    }
}
