/*
 * Shows a message passed in through its Intent and offers one confirm button. newIntent packs the
 * extras, initData puts the message on screen, and the generated view binding routes the button to
 * onViewClicked. A successful passConfirm call then notifies subscribers and closes the screen.
 */
package com.selronex.school.wiki.teacher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selronex.school.R;
import com.selronex.school.base.PaddingToolbarActivity;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.selronex.school.wiki.teacher.bean.CertStatus;

import org.greenrobot.eventbus.EventBus;

/**
 * The state of the user's mentor application: shows the server's message for it. Confirming
 * sends passConfirm; the server answers with an error message while there is nothing to confirm.
 */
public class AuditTeacherActivity extends PaddingToolbarActivity {

    @BindView(R.id.tv_msg)
    TextView mTvMsg;

    /**
     * The extras are keyed KEY1 and KEY2; initData reads the message back from KEY2, so the keys
     * here and there must stay in step.
     */
    public static Intent newIntent(Context context, int applyStatus, String showMsg) {
        Intent intent = new Intent(context, AuditTeacherActivity.class);
        intent.putExtra("KEY1", applyStatus);
        intent.putExtra("KEY2", showMsg);
        return intent;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setImmersive(true);
        mTvTitle.setText("导师审核");
        // A missing KEY2 extra gives null, which leaves the message view empty.
        mTvMsg.setText(getIntent().getStringExtra("KEY2"));
    }

    /**
     * On success the application is confirmed: listeners reload their status and the screen closes.
     */
    @OnClick(R.id.bt_confirm)
    public void onViewClicked() {
        ApiRequest.passConfirm(new BaseObserver(this) {
            @Override
            protected void onDataReceived(Object data) {
                // The event is posted before finish(), so subscribers hear of the confirmed status
                // even though this screen then closes.
                EventBus.getDefault().post(new CertStatus());
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audit_teacher;
    }

    @Override
    protected int getPaddingMode() {
        return MODE_APP_BAR;
    }
}
