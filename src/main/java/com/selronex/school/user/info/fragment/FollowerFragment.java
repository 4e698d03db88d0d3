/*
 * Shows a follower list for either the signed-in user or another user, loaded when the fragment's
 * lazy init runs and again on refresh. The user id comes from the KEY1 argument. An empty id
 * selects the own-followers request; otherwise the followers are parsed from the user home
 * response. Row taps open the tapped user's page. The follow button toggles the follow state on
 * the server, then posts a LoginEvent that this fragment also receives to mark itself for
 * reloading.
 */
package com.selronex.school.user.info.fragment;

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
import com.selronex.school.home.bean.OtherEntity;
import com.selronex.school.user.follow.adapter.FollowerAdapter;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.decoration.EmptyLastItemDecoration;
import com.selronex.school.utils.event.LoginEvent;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowerFragment extends BaseFragment {
    @BindView(R.id.rc_list)
    RecyclerView mRcList;
    private FollowerAdapter adapter;
    private String userId;

    /**
     * The value is stored under KEY1 and read back as the user id in initList; null or an empty
     * string shows the signed-in user's followers.
     */
    public static Fragment newInstance(String tag) {
        FollowerFragment fragment = new FollowerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY1", tag);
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
        // initList must run first, because it reads userId and creates the adapter that loadList's
        // callback and setListeners both use.
        initList();
        loadList();
        setListeners();
    }

    private void initList() {
        userId = getArguments().getString("KEY1");
        mRcList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRcList.addItemDecoration(new EmptyLastItemDecoration());
        adapter = new FollowerAdapter(true, new ArrayList<>());
        AppUtils.setNoDataView(adapter, mRcList);
        mRcList.setAdapter(adapter);
    }

    private void loadList() {
        if (TextUtils.isEmpty(userId)) {
            // 自己的粉丝
            ApiRequest.getFollowerList(new BaseObserver<List<OtherEntity>>(getActivity()) {
                @Override
                protected void onDataReceived(List<OtherEntity> data) {
                    adapter.setNewData(data);
                }
            });
        } else {
            // Requests the user home data with 3 as the first argument and reads its "followers"
            // entry, a JSON array text, into OtherEntity rows that replace the list.
            ApiRequest.getUserHome(3, userId, new BaseObserver<Map<String, String>>(getActivity()) {
                @Override
                protected void onDataReceived(Map<String, String> data) {
                    List<OtherEntity> followers = JSON.parseArray(data.get("followers"), OtherEntity.class);
                    adapter.setNewData(followers);
                }
            });
        }
    }

    private void setListeners() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                OtherEntity other = (OtherEntity) baseQuickAdapter.getData().get(i);
                startActivity(IntentRouter.getOtherUserIntent(getActivity(), other.getUserId()));
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                OtherEntity other = (OtherEntity) baseQuickAdapter.getData().get(i);
                if (view.getId() == R.id.tv_focus) {
                    // The request asks for the opposite of the current state. The local flag is
                    // flipped only inside onDataReceived, so the row changes only after the
                    // request has returned data.
                    ApiRequest.followUser(other.getUserId(), !other.isYouFollow(),
                            new BaseObserver<String>(getActivity(), false) {
                                @Override
                                protected void onDataReceived(String data) {
                                    other.setYouFollow(!other.isYouFollow());
                                    adapter.notifyDataSetChanged();
                                    // The event reaches every LoginEvent subscriber on the default
                                    // bus, this fragment included, whose onMessageEvent sets
                                    // needReload.
                                    EventBus.getDefault().post(new LoginEvent());
                                }
                            });
                }
            }
        });
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // Refresh repeats the same id-based choice of request; userId was already read in
        // initList.
        loadList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        // Only sets needReload; no request is made here.
        needReload = true;
        Logger.d("onMessageEvent: ");
    }
}
