/*
 * Collects a name and a number for one course and submits them through ApiRequest.receiveLesson.
 * The course id travels in the fragment arguments from newInstance to onCreateView. The two text
 * fields found there are read only when the join button fires submitCourse. On a true result the
 * dialog posts a CourseGainedEvent so that subscribed screens can react, then closes itself; a
 * false result leaves it open with a toast.
 */
package com.selronex.school.utils.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selronex.school.R;
import com.selronex.school.course.content.event.CourseGainedEvent;
import com.selronex.school.utils.ToastUtils;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;

import org.greenrobot.eventbus.EventBus;

public class GetCourseDialog extends DialogFragment {

    private EditText etName;
    private EditText etNumber;
    private String courseId;

    /**
     * The id is kept in the arguments bundle under "KEY1", so it survives the fragment being
     * recreated, and onCreateView reads it back from there.
     */
    public static DialogFragment newInstance(String postId) {
        GetCourseDialog dialog = new GetCourseDialog();
        Bundle bundle = new Bundle();
        bundle.putString("KEY1",postId);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is built, for the full-screen theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_get_course, container);
        ButterKnife.bind(this, view);
        getArguments().getString("KEY1");
        etName = view.findViewById(R.id.et_name);
        etNumber = view.findViewById(R.id.et_number);
        courseId = getArguments().getString("KEY1");
        return view;
    }

    /**
     * The close icon and the "not" text both only dismiss; only bt_join sends a request.
     */
    @OnClick({R.id.iv_close, R.id.tv_not, R.id.bt_join})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_not:
                dismiss();
                break;
            case R.id.bt_join:
                submitCourse();
                break;
        }
    }

    /**
     * Both fields are trimmed first, so input made only of spaces counts as empty: a name of "  "
     * shows the fill-out toast and no request is made.
     */
    private void submitCourse() {
        String name = etName.getText().toString().trim();
        String number = etNumber.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(number)) {
            ToastUtils.showShortRes(getActivity(), R.string.please_fill_out_the_information);
            return;
        }
        ApiRequest.receiveLesson(courseId, name, number, new BaseObserver<Boolean>(getActivity(), false) {
            @Override
            protected void onDataReceived(Boolean aBoolean) {
                // A false reply keeps the dialog open so the user can correct the input and try
                // again.
                if (!aBoolean) {
                    ToastUtils.showShortRes(GetCourseDialog.this.getActivity(), R.string.get_the_failure);
                } else {
                    EventBus.getDefault().post(new CourseGainedEvent());
                    GetCourseDialog.this.dismiss();
                }
            }
        });
    }
}
