/*
 * Shows one master's detail screen: a header with avatar, name and intro, a follow button, and a
 * horizontal list of the master's jobs. The master id comes from the launching intent. loadDetail
 * fetches a map whose "boss" and "jobs" entries hold JSON strings, and showDetail parses and
 * displays them. The follow state lives in isFollowing, which stays null until the first detail
 * load. The button toggles that state through the server and then posts a RefreshEvent so list
 * screens can mark themselves for reload, and a reload repeats the same fetch.
 */
package com.selronex.school.wiki.master;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selronex.school.R;
import com.selronex.school.base.ToolbarActivity;
import com.selronex.school.utils.event.RefreshEvent;
import com.selronex.school.utils.decoration.EmptyFirstItemDecoration;
import com.selronex.school.utils.decoration.EmptyLastItemDecoration;
import com.selronex.school.utils.image.ImageLoader;
import com.selronex.school.utils.http.callback.HttpCallback;
import com.selronex.school.utils.http.HttpApi;
import com.selronex.school.wiki.fragment.bean.MasterEntity;
import com.selronex.school.wiki.fragment.bean.MasterJobEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 大神详情
 */
public class MasterActivity extends ToolbarActivity {


    @BindView(R.id.iv_img)
    CircleImageView mIvImg;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_des)
    TextView mTvDes;
    @BindView(R.id.tv_focus)
    TextView mTvFocus;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_work)
    TextView mTvWork;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.rc_list)
    RecyclerView mRcList;
    private String masterId;
    private MasterJobAdapter jobAdapter;
    /**
     * Boxed so that null can mean the detail has not loaded yet; toggleFocus ignores taps while it
     * is null.
     */
    private Boolean isFollowing;

    public static Intent createIntent(Context context, String masterId) {
        Intent intent = new Intent(context, MasterActivity.class);
        intent.putExtra("KEY1", masterId);
        return intent;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initViews();
        loadDetail();
    }

    private void initViews() {
        masterId = getIntent().getStringExtra("KEY1");

        // Jobs scroll horizontally; the two edge decorations are given 0, and the master
        // decoration adds a gap between cards.
        mRcList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mRcList.addItemDecoration(new EmptyFirstItemDecoration(0));
        mRcList.addItemDecoration(new EmptyLastItemDecoration(0));
        mRcList.addItemDecoration(new MasterItemDecoration());
        jobAdapter = new MasterJobAdapter(new ArrayList<>());
        mRcList.setAdapter(jobAdapter);

        // Push the header below the toolbar once its height is known
        mToolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Reads the toolbar's layout-params height, not its measured height, and uses it
                // as the header's top margin; the listener removes itself, so this runs on the
                // first layout pass only.
                int height = mToolbar.getLayoutParams().height;
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRlHead.getLayoutParams();
                params.setMargins(0, height, 0, 0);
                mToolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void loadDetail() {
        HttpApi.getDetail(masterId, new HttpCallback<Map<String, String>>(this) {
            @Override
            protected void onSuccess(Map<String, String> data) {
                showDetail(data);
            }
        });
    }

    private void showDetail(Map<String, String> data) {
        // The "boss" entry is itself a JSON string, so it is parsed a second time; if it parses to
        // null, the header keeps its previous content.
        MasterEntity masterEntity = JSON.parseObject(data.get("boss"), MasterEntity.class);
        if (masterEntity != null) {
            ImageLoader.loadImage(masterEntity.getBossAvatar(), mIvImg);
            mTvName.setText(masterEntity.getBossName());
            mTvDes.setText(masterEntity.getBossIntroShort());
            mTvContent.setText(masterEntity.getBossIntro());
            isFollowing = masterEntity.isYouFollow();
        }
        // Guarantees a non-null follow state after any load, so the button becomes clickable even
        // when the boss data was missing.
        if (isFollowing == null) {
            isFollowing = false;
        }
        updateFocusButton();

        List<MasterJobEntity> jobs = JSON.parseArray(data.get("jobs"), MasterJobEntity.class);
        // When there are no jobs, the work heading and the divider are hidden along with the empty
        // list.
        if (jobs == null || jobs.size() == 0) {
            mTvWork.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        } else {
            jobAdapter.a(jobs);
        }
    }

    private void updateFocusButton() {
        // When following, the button shows the followed label in white on the selected background;
        // otherwise it shows the follow label in the highlight colour on the normal background.
        mTvFocus.setText(isFollowing ? R.string.has_focus : R.string.follow_nbsp);
        mTvFocus.setTextColor(getResources().getColor(!isFollowing ? R.color.home_text_select : R.color.white));
        mTvFocus.setBackgroundResource(isFollowing ? R.mipmap.wiki_focus_selected : R.mipmap.wiki_focus_normal);
    }

    @OnClick({R.id.iv_chin, R.id.tv_focus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_chin:

                break;
            case R.id.tv_focus:
                toggleFocus();
                break;
        }
    }

    private void toggleFocus() {
        if (isFollowing == null) {
            return;
        }
        // Sends the opposite of the current state; the local flag changes only in the success
        // callback, so a failed request leaves the button as it was.
        HttpApi.setFollow(masterId,
                !isFollowing,
                new HttpCallback(this, false) {
                    @Override
                    protected void onSuccess(Object response) {
                        handleSuccess((String) response);
                    }

                    protected void handleSuccess(String data) {
                        isFollowing = !isFollowing;
                        updateFocusButton();
                        // MasterFragment subscribes to RefreshEvent and marks its list for reload,
                        // so the follow buttons there catch up with this change.
                        EventBus.getDefault().post(new RefreshEvent());
                    }
                });

    }

    @Override
    protected void onReload() {
        super.onReload();
        loadDetail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_master;
    }

    @Override
    protected int getToolbarStyle() {
        return 1;
    }
}
