/*
 * Shows a dialog with a title and a text body taken from the arguments "KEY1" and "KEY2".
 * onCreateView inflates the layout, clears the window background and binds the fields. onStart
 * copies both strings into the text views, and tapping the close icon dismisses the dialog.
 */
package com.selronex.school.wiki.company.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selronex.school.R;

public class CompanyInfoDialog extends DialogFragment {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_info_company, container, false);
        // A ColorDrawable of 0 is fully transparent, so only the layout's own background is drawn.
        // getDialog() is used directly, so the fragment has to be shown as a dialog.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        bindArguments();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void bindArguments() {
        Bundle args = getArguments();
        // A missing key yields null, which TextView.setText shows as empty text.
        String title = args.getString("KEY1");
        mTvTitle.setText(title);
        String content = args.getString("KEY2");
        mTvContent.setText(content);
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }
}
