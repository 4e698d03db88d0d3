/*
 * Shows a share prompt with a close icon and a share button. The share button posts a
 * ShareClickEvent on the default EventBus for whichever screen subscribes, then dismisses; the
 * close icon only dismisses.
 */
package com.selronex.school.utils.view;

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
import com.selronex.school.course.content.event.ShareClickEvent;

import org.greenrobot.eventbus.EventBus;

public class LearnShareDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The title feature and the transparent window background are set on the dialog before the
        // inflated view is returned, so only the layout's own background shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_learn_share, container);
        ButterKnife.bind(this,view);
        return view;
    }

    @OnClick({R.id.iv_close, R.id.bt_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.bt_share:
                // share
                EventBus.getDefault().post(new ShareClickEvent());
                dismiss();
                break;
        }
    }
}
