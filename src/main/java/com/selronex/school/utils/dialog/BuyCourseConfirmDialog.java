/*
 * Shows the course fee, lecturer name and course title from a BuyConfirmEntity passed in the
 * arguments under "KEY1". The confirm button posts that same entity on the default EventBus and
 * closes the dialog. The entity is read and the views are bound in onCreateView, and the texts are
 * filled in onStart. Binding therefore happens before any text is set, and the texts are set again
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

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selronex.school.R;
import com.selronex.school.course.content.bean.BuyConfirmEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *     desc   :购买课程确认弹窗
 * </pre>
 */

public class BuyCourseConfirmDialog extends DialogFragment {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    /**
     * Prefix put in front of the fee.
     */
    @BindString(R.string.money)
    String mMoney;
    private BuyConfirmEntity entity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be requested before the window's content is set. The transparent
        // background lets the layout's own shape show at the edges.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Callers must put a BuyConfirmEntity under "KEY1". Without any arguments, getArguments()
        // returns null and this line throws.
        entity = getArguments().getParcelable("KEY1");
        View mContentView = inflater.inflate(R.layout.dialog_course_buy_confirm, container);
        ButterKnife.bind(this, mContentView);
        return mContentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        showDetails();
    }

    public void showDetails() {
        // The prefix comes before the fee, e.g. prefix P and fee 99 give P99.
        mTvMoney.setText(mMoney + entity.getCourseFee());
        mTvName.setText(entity.getLecturerName());
        mTvTitle.setText(entity.getCourseTitle());
    }

    @OnClick(R.id.bt_confirm)
    public void onViewClicked() {
        // EventBus subscribers for BuyConfirmEntity receive the shown entity, and only then does
        // the dialog close.
        EventBus.getDefault().post(entity);
        dismiss();
    }
}
