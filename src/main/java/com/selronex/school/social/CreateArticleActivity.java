/*
 * Publishes an article into one circle. The circle id comes from the launching intent, and the
 * full circle list is then fetched to name that circle and to fill the picker. onCircleSelected
 * overwrites both the id and the label. Sending requires a circle id, and a successful publish
 * posts a LoginEvent and closes the screen.
 */
package com.selronex.school.social;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selronex.school.R;
import com.selronex.school.base.ToolbarActivity;
import com.selronex.school.social.bean.SocialCircleEntry;
import com.selronex.school.social.dialog.CircleBottomDialog;
import com.selronex.school.utils.ToastUtils;
import com.selronex.school.utils.event.LoginEvent;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Writes an article (title and text) into a circle. The circle is picked in CircleBottomDialog,
 * which posts the choice on EventBus.
 */
public class CreateArticleActivity extends ToolbarActivity {
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_circle)
    TextView mTvCircle;
    @BindView(R.id.bt_send)
    Button mBtSend;

    /**
     * This may be null or empty until a circle is preset or picked, and publish refuses while it
     * is.
     */
    private String circleId;
    /**
     * Null until getGroupAll replies, and the picker stays closed until then.
     */
    private ArrayList<SocialCircleEntry> circles;

    /**
     * circleId may be null or empty; a given id preselects that circle.
     */
    public static Intent newIntent(Context context, @Nullable String circleId) {
        Intent intent = new Intent(context, CreateArticleActivity.class);
        intent.putExtra("KEY1", circleId);
        return intent;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initToolbar(true);
        mTvTitle.setText(R.string.create_article);
        circleId = getIntent().getStringExtra("KEY1");
        loadCircles();
    }

    /**
     * "group/getAll.do" answers the circles as a JSON string under "groups".
     */
    private void loadCircles() {
        ApiRequest.getGroupAll(new BaseObserver<Map<String, String>>(this, false) {
            @Override
            protected void onDataReceived(Map<String, String> data) {
                List<SocialCircleEntry> list = JSON.parseArray(data.get("groups"), SocialCircleEntry.class);
                // A reply without "groups" gives an empty list, so the picker still opens, with
                // nothing to choose.
                circles = list == null ? new ArrayList<>() : new ArrayList<>(list);
                // The loop does not stop at the first match, so the last circle with that id names
                // the label. Circles with a null id are skipped. An unknown preset id leaves the
                // label unchanged, but circleId keeps it and publish still sends it.
                for (SocialCircleEntry circle : circles) {
                    if (circle.getGroupId() != null && circle.getGroupId().equals(circleId)) {
                        mTvCircle.setText(circle.getGroupName());
                    }
                }
            }
        });
    }

    @OnClick({R.id.tv_circle, R.id.bt_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_circle:
                // A tap before the circle list arrives does nothing.
                if (circles != null) {
                    CircleBottomDialog.newInstance(getString(R.string.select_circle), circles)
                            .show(getSupportFragmentManager(), "Circle");
                }
                break;
            case R.id.bt_send:
                publish();
                break;
        }
    }

    /**
     * The choice posted by CircleBottomDialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleSelected(SocialCircleEntry entry) {
        // Accepts any SocialCircleEntry posted on EventBus while this activity is registered, not
        // just one from its own dialog.
        circleId = entry.getGroupId();
        mTvCircle.setText(entry.getGroupName());
    }

    private void publish() {
        // Covers both null and an empty id. Title and content are not checked here.
        if (TextUtils.isEmpty(circleId)) {
            ToastUtils.showShortRes(this, R.string.select_circle);
            return;
        }
        // Type 2 is an article; it carries no images.
        ApiRequest.uploadFiles(2, mEtTitle.getText().toString().trim(), mEtContent.getText().toString().trim(),
                circleId, null, new BaseObserver<String>(this) {
                    @Override
                    protected void onDataReceived(String data) {
                        // Other screens that subscribe to LoginEvent receive this before the
                        // screen closes.
                        EventBus.getDefault().post(new LoginEvent());
                        finish();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_article;
    }
}
