/*
 * Shows a PayEvent's amount, title and confirm-button label, and on confirm posts that PayEvent on
 * the default EventBus and closes. newInstance stores the event in the arguments under "KEY1", and
 * onCreateView reads it back and binds the views. onStart then fills the texts each time the
 * dialog becomes visible. Building the dialog through newInstance is what puts the arguments
 * there.
 */
package com.selronex.school.utils.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selronex.school.R;
import com.selronex.school.wiki.entry.PayEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *     desc   :购买知识百科确认弹窗
 * </pre>
 */

public class BuyWikiConfirmDialog extends DialogFragment {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * The confirm button is both a bound field, for its label, and the click target.
     */
    @BindView(R.id.bt_confirm)
    Button mTvConfirm;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindString(R.string.money)
    String mMoney;
    private PayEvent entity;

    /**
     * The event goes into the fragment arguments so that it survives when the system re-creates
     * the fragment.
     */
    public static DialogFragment newInstance(PayEvent entity) {
        BuyWikiConfirmDialog buyWikiConfirmDialog = new BuyWikiConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY1", entity);
        buyWikiConfirmDialog.setArguments(bundle);
        return buyWikiConfirmDialog;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Reads back what newInstance stored. A dialog built any other way has no arguments and
        // fails here.
        entity = getArguments().getParcelable("KEY1");
        View mContentView = inflater.inflate(R.layout.dialog_wiki_buy_confirm, container);
        ButterKnife.bind(this, mContentView);
        return mContentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        showDetails();
    }

    public void showDetails() {
        // Here the amount comes before the string resource, e.g. amount 10 and resource S give
        // 10S, the reverse of the course dialog.
        mTvMoney.setText(entity.getMoney() + mMoney);
        // The label comes from the event, so each caller chooses the button's wording.
        mTvConfirm.setText(entity.getConfirmText());
        mTvTitle.setText(entity.getTitle());
    }

    @OnClick(R.id.bt_confirm)
    public void onViewClicked() {
        // Posts the same PayEvent it was given, so subscribers for that type receive it before the
        // dialog closes.
        EventBus.getDefault().post(entity);
        dismiss();
    }
}
