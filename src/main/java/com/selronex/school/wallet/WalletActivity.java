/*
 * Shows a wallet screen inside the shared toolbar base. The base class inflates the layout
 * returned by getLayoutId and applies the white back-button style, and initData then sets the
 * title. Four text views and three clickable controls are attached by WalletActivity_ViewBinding,
 * which routes clicks on the three controls to onViewClicked.
 */
package com.selronex.school.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selronex.school.R;
import com.selronex.school.base.ToolbarActivity;

public class WalletActivity extends ToolbarActivity {

    @BindView(R.id.tv_e)
    TextView mTvE;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_m)
    TextView mTvM;
    @BindView(R.id.tv_point)
    TextView mTvPoint;

    /**
     * Builds an explicit intent for this screen; it carries no extras.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, WalletActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected int getNavStyle() {
        return NAV_WHITE_BACK;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Keep super.initData first. initTitle uses mTvTitle, which belongs to the base class.
        super.initData(savedInstanceState);
        initTitle();
        initData();
        initEvents();
    }

    private void initTitle() {
        mTvTitle.setText(R.string.m_assets_icon);
    }

    private void initData() {

    }

    private void initEvents() {

    }

    /**
     * All three ids share one handler and are told apart by view id.
     */
    @OnClick({R.id.bt_create, R.id.bt_import, R.id.iv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_create:
                break;
            case R.id.bt_import:
                break;
            case R.id.iv_copy:
                break;
        }
    }
}
