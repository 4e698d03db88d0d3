/*
 * Shows the completed-test layout in a dialog with no title and a transparent window. The close
 * and next buttons both just dismiss it, and no result is posted anywhere.
 */
package com.selronex.school.utils.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selronex.school.R;

/**
 * Tells the user the test is completed. Nothing in the app shows it yet; both buttons close it.
 */
public class CompletedTestDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Same window setup as AgreementDialog: the title feature is removed before the view is
        // inflated, and the window background is made transparent.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View mContentView = inflater.inflate(R.layout.dialog_completed_test, container);
        ButterKnife.bind(this, mContentView);
        return mContentView;
    }

    @OnClick({R.id.tv_close, R.id.tv_next})
    public void onViewClicked(View view) {
        dismiss();
    }
}
