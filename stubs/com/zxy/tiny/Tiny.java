// Stand-in for Tiny (com.zxy.tiny.Tiny), the image compressor, which no registry serves:
// Tiny.getInstance().source(file).asFile().withOptions(options).compress(callback) decodes the
// file with BitmapFactory (scaled down to at most MAX_SIDE pixels a side), writes it as JPEG with
// Bitmap.compress to options.outfile and reports the result through the callback.
package com.zxy.tiny;

import com.zxy.tiny.core.CompressEngine;

import java.io.File;

public class Tiny {

    private static final Tiny INSTANCE = new Tiny();

    public static Tiny getInstance() {
        return INSTANCE;
    }

    private Tiny() {
    }

    public CompressEngine source(File file) {
        return new CompressEngine(file);
    }

    public static class FileCompressOptions {
        /** Where the compressed JPEG goes. */
        public String outfile;
    }
}
