/*
 * Shows the user agreement page in a web view inside a dialog with no title and a transparent
 * window. Either button posts a BooleanEvent on the default EventBus, true only for the agree
 * button, and then closes the dialog. Closing the dialog any other way posts no event.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selronex.school.R;
import com.selronex.school.utils.event.BooleanEvent;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.EventBus;

/**
 * User agreement in a web view; the choice goes out as a BooleanEvent (true for agree).
 */
public class AgreementDialog extends DialogFragment {
    @BindView(R.id.web_view)
    WebView mWebView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be removed before the content is set, so this comes first. The
        // transparent background lets the layout's own shape show.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View mContentView = inflater.inflate(R.layout.dialog_agreement, container);
        ButterKnife.bind(this, mContentView);
        mWebView.loadUrl("http://app.service.example/h5/userAgreement2.html");
        return mContentView;
    }

    @OnClick({R.id.bt_not, R.id.bt_agree})
    public void onViewClicked(View view) {
        // Any clicked id other than the agree button counts as refusal.
        EventBus.getDefault().post(new BooleanEvent(view.getId() == R.id.bt_agree));
        dismiss();
    }
}
