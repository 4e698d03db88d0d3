// Stand-in for Tiny (com.zxy.tiny.core.CompressEngine): a compression of one source, chosen as a
// compression to a file by asFile().
package com.zxy.tiny.core;

import java.io.File;

public class CompressEngine {

    private final File source;

    public CompressEngine(File source) {
        this.source = source;
    }

    public FileCompressEngine asFile() {
        return new FileCompressEngine(source);
    }
}
