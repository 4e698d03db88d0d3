/*
 * Lists the courses a user is studying, taken from the "studys" JSON array in the user home
 * response requested with 2 as the first argument. The user id comes from the KEY1 argument and
 * may be empty. Row taps open course details. The status text opens the certificate or the course
 * details, depending on whether a certificate exists. The chain icon opens the learning record's
 * chain page, or shows a wait message when no hash is available yet. A LoginEvent marks the list
 * for reloading.
 */
package com.selronex.school.user.info.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.selronex.school.R;
import com.selronex.school.base.BaseFragment;
import com.selronex.school.course.content.bean.CourseLearnEntity;
import com.selronex.school.course.home.bean.CourseEntity;
import com.selronex.school.user.UserManager;
import com.selronex.school.user.info.adapter.LearningAdapter;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.AppConstants;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.ToastUtils;
import com.selronex.school.utils.decoration.EmptyLastItemDecoration;
import com.selronex.school.utils.event.LoginEvent;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LearningFragment extends BaseFragment {
    @BindView(R.id.rc_list)
    RecyclerView mRcList;
    private LearningAdapter adapter;
    private String userId;

    public static Fragment newInstance(String userId) {
        LearningFragment fragment = new LearningFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY1", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_list;
    }

    @Override
    protected void lazyInit() {
        super.lazyInit();
        // initList creates the adapter before loadList and setListeners use it; userId is set in
        // loadList, so the click handlers see it only after a load has started.
        initList();
        loadList();
        setListeners();
    }

    private void initList() {
        mRcList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRcList.addItemDecoration(new EmptyLastItemDecoration());
        adapter = new LearningAdapter(new ArrayList<>());
        mRcList.setAdapter(adapter);
        AppUtils.setNoDataView(adapter, mRcList);
    }

    private void loadList() {
        // userId is re-read from the arguments on every load, refreshes included.
        userId = getArguments().getString("KEY1");
        ApiRequest.getUserHome(2, userId, new BaseObserver<Map<String, String>>(getActivity()) {
            @Override
            protected void onDataReceived(Map<String, String> data) {
                setCourses(data);
            }
        });
    }

    private void setListeners() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                CourseLearnEntity course = (CourseLearnEntity) baseQuickAdapter.getData().get(i);
                // Item taps use the entry's own course id with the type from its nested course
                // info, so getCourseInfo must not be null here.
                startActivity(IntentRouter.getCourseDetailsIntent(getActivity(), course.getCourseId(), course.getCourseInfo().getCourseType()));
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (view.getId() == R.id.tv_status) {
                    CourseLearnEntity course = (CourseLearnEntity) baseQuickAdapter.getData().get(i);
                    Intent intent;
                    // The certificate screen gets the course id as text and the shown user's id,
                    // or the signed-in user's id when the argument was empty; for example, an
                    // empty argument with signed-in id 42 passes "42".
                    if (course.isHasCert()) {
                        // 已有证书
                        String id = userId;
                        if (TextUtils.isEmpty(id)) {
                            id = String.valueOf(UserManager.getInstance().getUser().getUserId());
                        }
                        intent = IntentRouter.getCertIntent(getActivity(), String.valueOf(course.getCourseId()), id);
                    } else {
                        // 未拿到证书
                        CourseEntity c = course.getCourseInfo();
                        // Without a certificate, both the id and the type come from the nested
                        // course info, unlike the item tap above.
                        intent = IntentRouter.getCourseDetailsIntent(getActivity(), c.getCourseId(), c.getCourseType());
                    }
                    getActivity().startActivity(intent);
                } else if (view.getId() == R.id.iv_chain) {
                    // Category 2 asks for the learning record hash; an empty id falls back to the
                    // signed-in user's id.
                    String chainId = userId;
                    if (TextUtils.isEmpty(chainId)) {
                        chainId = String.valueOf(UserManager.getInstance().getUser().getUserId());
                    }
                    ApiRequest.getChainHash(chainId, 2, new BaseObserver<String>(getActivity(), false) {
                        @Override
                        protected void onDataReceived(String hash) {
                            // An empty hash or the literal text "null" means there is no chain
                            // record yet, so a toast asks the user to wait instead of opening a
                            // page.
                            if (!TextUtils.isEmpty(hash) && !"null".equals(hash)) {
                                // chainUrl turns the hash into the address that getWebIntent
                                // opens.
                                String url = AppConstants.chainUrl(hash);
                                startActivity(IntentRouter.getWebIntent(getActivity(), url));
                            } else {
                                ToastUtils.showShortText(getActivity(), "链上信息处理中,请稍后");
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * @param data studys 学习课程
     */
    private void setCourses(Map<String, String> data) {
        // Parsing the "studys" array text yields CourseLearnEntity rows that replace the whole
        // list.
        List<CourseLearnEntity> courses = JSON.parseArray(data.get("studys"), CourseLearnEntity.class);
        adapter.setNewData(courses);
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // Refresh repeats the same request, reading userId again from the arguments.
        loadList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        // Sets needReload and nothing more; the request is not repeated here.
        needReload = true;
    }
}
