// Stand-in for Tencent TBS (com.tencent.smtt.sdk.TbsReaderView), the document reader, which no
// registry serves: a plain view that takes the file given to openFile ("filePath"), shows its
// name and size, and reports it opened to the ReaderCallback.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;

public class TbsReaderView extends FrameLayout {

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    /** The action reported when a file is opened (the reader's "open success", 0). */
    private static final int ACTION_OPENED = 0;

    private final ReaderCallback callback;
    private final TextView textView;
    private File file;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        this.callback = callback;
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Whether a document of this type can be shown: every type can, as a file card. */
    public boolean preOpen(String fileType, boolean isTbsOnly) {
        // Any non-null type is accepted here, unlike TBS, whose preOpen checks the type against
        // the formats its reader plugin supports.
        return fileType != null;
    }

    public void openFile(Bundle bundle) {
        String path = bundle == null ? null : bundle.getString("filePath");
        file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) {
            textView.setText(path == null ? "" : path);
            return;
        }
        textView.setText(file.getName() + "\n" + file.length() + " B");
        if (callback != null) {
            callback.onCallBackAction(ACTION_OPENED, bundle, file.getAbsolutePath());
        }
    }

    public void onStop() {
        file = null;
    }
}
