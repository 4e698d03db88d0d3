/*
 * A DialogFragment with a close button and a copy button. onCreateView strips the title and
 * background from the window and binds the clicks through ButterKnife. onViewClicked then either
 * just dismisses, or copies a string resource to the clipboard, shows a short confirmation toast
 * and dismisses.
 */
package com.selronex.school.course.work.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import com.selronex.school.utils.ToastUtils;

/**
 * 作业提示弹窗: shown the first time the homework tab opens; tells where homework is handed in and
 * copies that web address.
 */
public class WorkHintDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be turned off before content is set on the dialog window;
        // requesting it afterwards throws.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View contentView = inflater.inflate(R.layout.dialog_work_hint, container);
        // Binding has to follow inflation, so that ButterKnife can find iv_close and bt_copy in
        // contentView and route their clicks to onViewClicked.
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @OnClick({R.id.iv_close, R.id.bt_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.bt_copy:
                ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip label is null and only the text matters. The copied text comes from the
                // work_web_url resource, so changing the address means changing that resource.
                clipboard.setPrimaryClip(ClipData.newPlainText(null, getString(R.string.work_web_url)));
                ToastUtils.showShortText(view.getContext(), "已复制到粘贴板");
                dismiss();
                break;
            default:
                break;
        }
    }
}
