// Stand-in for loopeer's ShadowView (com.loopeer.shadow.ShadowView), which no registry serves: a
// FrameLayout that holds its content (it draws no shadow of its own).
package com.loopeer.shadow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowView extends FrameLayout {

    public ShadowView(Context context) {
        this(context, null);
    }

    public ShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
