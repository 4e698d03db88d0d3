/*
 * Shows a hint text passed in the arguments under "KEY1" and closes when the tv_know view is
 * tapped. The views are bound in onCreateView right after inflation, and onStart fills the hint
 * each time the dialog becomes visible.
 */
package com.selronex.school.utils.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selronex.school.R;

/**
 * <pre>
 *     desc   : 职位报名弹窗
 * </pre>
 */

public class JobApplyDialog extends DialogFragment {
    @BindView(R.id.tv_hint)
    TextView mTvHint;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be requested before the content is set. The transparent
        // background lets the layout's own shape show.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View mContentView = inflater.inflate(R.layout.dialog_job_apply, container);
        ButterKnife.bind(this, mContentView);
        return mContentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        showHint();
    }

    public void showHint() {
        // A missing "KEY1" yields null, which leaves the hint empty. A dialog with no arguments at
        // all throws here.
        String mStr = getArguments().getString("KEY1");
        mTvHint.setText(mStr);
    }

    @OnClick(R.id.tv_know)
    public void onViewClicked(View view) {
        // The view argument is ignored, so any tap on the bound view closes the dialog.
        dismiss();
    }
}
