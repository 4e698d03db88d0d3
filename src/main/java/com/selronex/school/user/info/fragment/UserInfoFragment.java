/*
 * Shows a user's profile page: hometown, birthday, work history and education history. The add and
 * edit buttons appear only when the page belongs to the signed-in user. lazyInit decides ownership
 * and builds both lists, then requests the user home data with 1 as the first argument. The
 * "works", "edus" and "user" entries of that response fill the lists and the profile. Tapping an
 * entry edits it for the owner and opens the full list for anyone else. The chain icons of both
 * lists share one handler.
 */
package com.selronex.school.user.info.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selronex.school.R;
import com.selronex.school.base.BaseFragment;
import com.selronex.school.user.UserManager;
import com.selronex.school.user.bean.UserEntity;
import com.selronex.school.user.info.EditExperienceActivity;
import com.selronex.school.user.info.adapter.EducationAdapter;
import com.selronex.school.user.info.adapter.ExperienceAdapter;
import com.selronex.school.user.info.bean.EducationEntity;
import com.selronex.school.user.info.bean.WorkEntity;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.AppConstants;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.ToastUtils;
import com.selronex.school.utils.event.LoginEvent;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoFragment extends BaseFragment {
    private ExperienceAdapter workAdapter;
    private EducationAdapter educationAdapter;
    @BindView(R.id.rc_work)
    RecyclerView mRcWork;
    @BindView(R.id.rc_education)
    RecyclerView mRcEducation;
    @BindView(R.id.tv_add_work)
    TextView mTvAddWork;
    @BindView(R.id.tv_add_education)
    TextView mTvAddEducation;
    @BindView(R.id.tv_edit_info)
    TextView mTvEditInfo;
    @BindView(R.id.tv_hometown)
    TextView mTvHometown;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    /**
     * Set once in initView and read by both item click listeners to choose between editing and
     * list viewing.
     */
    private boolean isSelf;
    private String userId;

    public static Fragment newInstance(String userId) {
        UserInfoFragment fragment = new UserInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY1", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_info;
    }

    @Override
    protected void lazyInit() {
        super.lazyInit();
        // initView must run first, because it reads userId and creates both adapters that
        // loadData's callback and setListeners use.
        initView();
        loadData();
        setListeners();
    }

    private void initView() {
        // The page is the user's own when this argument is empty or equals the signed-in id as
        // text; for example, "42" matches user 42 but "042" does not.
        userId = getArguments().getString("KEY1");
        UserEntity user = UserManager.getInstance().getUser();
        // 自己的信息
        isSelf = TextUtils.isEmpty(userId) || userId.equals(String.valueOf(user.getUserId()));
        if (!isSelf) {
            // 不是自己的信息
            mTvAddEducation.setVisibility(View.GONE);
            mTvAddWork.setVisibility(View.GONE);
            mTvEditInfo.setVisibility(View.GONE);
        } else {
            // On the own page the cached user is shown at once; bindData may later replace it with
            // the user from the response.
            showUserInfo(user);
        }
        mRcEducation.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRcWork.setLayoutManager(new LinearLayoutManager(getActivity()));
        workAdapter = new ExperienceAdapter(new ArrayList<>());
        mRcWork.setAdapter(workAdapter);
        educationAdapter = new EducationAdapter(new ArrayList<>());
        mRcEducation.setAdapter(educationAdapter);
    }

    private void showUserInfo(UserEntity user) {
        // A null or empty home city is shown as "无" (none).
        if (TextUtils.isEmpty(user.getHomeCity())) {
            mTvHometown.setText("无");
        } else {
            mTvHometown.setText(user.getHomeCity());
        }

        // Birthday values below 100, 0 included, are shown as "无"; larger values are formatted as
        // yyyy-MM-dd.
        if (user.getBirthday() < 100) {
            mTvBirthday.setText("无");
        } else {
            mTvBirthday.setText(AppUtils.formatDate(user.getBirthday(), "yyyy-MM-dd"));
        }
    }

    private void loadData() {
        ApiRequest.getUserHome(1, userId, new BaseObserver<Map<String, String>>(getActivity()) {
            @Override
            protected void onDataReceived(Map<String, String> data) {
                bindData(data);
            }
        });
    }

    private void setListeners() {
        workAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                List<WorkEntity> data = adapter.getData();
                if (!isSelf) {
                    // For other users any tap opens the whole list, passed as a new ArrayList
                    // copy; the tapped position is not used.
                    startActivity(IntentRouter.getWorkListIntent(getActivity(), new ArrayList<>(data)));
                } else {
                    WorkEntity workEntity = data.get(i);
                    startActivity(IntentRouter.getEditWorkIntent(getActivity(), workEntity));
                }
            }
        });

        workAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Every child click goes to onChainClick, which ignores views other than iv_chain.
                onChainClick(view);
            }
        });

        educationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                List<EducationEntity> data = adapter.getData();
                // Same split as the work list: others see the full education list, and the owner
                // opens the tapped entry in the editor.
                if (!isSelf) {
                    startActivity(IntentRouter.getEducationListIntent(getActivity(), new ArrayList<>(data)));
                } else {
                    EducationEntity educationEntity = data.get(i);
                    startActivity(IntentRouter.getEditExperienceIntent(getActivity(), educationEntity));
                }
            }
        });
        educationAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                onChainClick(view);
            }
        });
    }

    private void onChainClick(View view) {
        if (view.getId() == R.id.iv_chain) {
            // Requests the hash with 1 as the category, where the learning list uses 2, for the id
            // taken from the arguments.
            ApiRequest.getChainHash(String.valueOf(userId), 1, new BaseObserver<String>(getActivity(), false) {
                @Override
                protected void onDataReceived(String hash) {
                    // As in the learning list, an empty hash or the text "null" shows a wait toast
                    // instead of opening the chain page.
                    if (!TextUtils.isEmpty(hash) && !"null".equals(hash)) {
                        String url = AppConstants.chainUrl(hash);
                        startActivity(IntentRouter.getWebIntent(getActivity(), url));
                    } else {
                        ToastUtils.showShortText(getActivity(), "链上信息处理中,请稍后");
                    }
                }
            });
        }
    }

    private void bindData(Map<String, String> data) {
        List<WorkEntity> works = JSON.parseArray(data.get("works"), WorkEntity.class);
        // When parsing yields null, the rows already shown stay; an empty array still replaces
        // them with an empty list.
        if (works != null) {
            workAdapter.setNewData(works);
        }
        List<EducationEntity> edus = JSON.parseArray(data.get("edus"), EducationEntity.class);
        if (edus != null) {
            educationAdapter.setNewData(edus);
        }

        UserEntity user = JSON.parseObject(data.get("user"), UserEntity.class);
        // Hometown and birthday are filled here for any user, including other people's pages,
        // where initView showed nothing.
        if (user != null) {
            showUserInfo(user);
        }
    }

    @OnClick({R.id.tv_add_work, R.id.tv_add_education, R.id.tv_edit_info})
    public void onViewClicked(View view) {
        // These buttons are hidden on other users' pages, so the add and edit screens open only
        // from the own page.
        switch (view.getId()) {
            case R.id.tv_add_work:
                // 添加工作经历
                startActivity(IntentRouter.getEditExperienceIntent(getActivity(), EditExperienceActivity.TYPE_WORK));
                break;
            case R.id.tv_add_education:
                // 添加教育经历
                startActivity(IntentRouter.getEditExperienceIntent(getActivity(), EditExperienceActivity.TYPE_EDUCATION));
                break;
            case R.id.tv_edit_info:
                // 编辑个人信息
                startActivity(IntentRouter.getEditUserIntent(getActivity()));
                break;
            default:
                break;
        }
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // Refresh repeats the request for the userId read in initView.
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        // Sets needReload only; loading is not started here.
        needReload = true;
    }

    @Override
    public void onDestroy() {
        // Unregisters from the default EventBus before the base teardown, so later LoginEvent
        // posts no longer reach this fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
