/*
 * Sets up a dialog that shows the dialog_loading layout with no title bar and a transparent window
 * background, and that a tap outside it does not dismiss.
 */
package com.selronex.school.utils.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selronex.school.R;

/**
 * Borderless loading indicator shown over the screen while a request runs.
 */
public class LoadingDialog extends Dialog {
    @BindView(R.id.iv_img)
    ImageView mIvImg;

    public LoadingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView, or the framework rejects
        // the request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_loading);
        // Binding runs after setContentView so that the dialog_loading layout is already inflated
        // when mIvImg is filled.
        ButterKnife.bind(this);
        // Only outside taps are blocked; setCancelable is left unchanged.
        setCanceledOnTouchOutside(false);
    }
}
