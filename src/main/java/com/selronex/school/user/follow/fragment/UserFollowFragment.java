/*
 * Lists the users returned by ApiRequest.getFollowedUsers and opens a user's page on tap. lazyInit
 * builds the list with a FollowerAdapter, loads the data and then sets the item listener, and
 * refreshData reloads only the data. Because the one-argument FollowerAdapter constructor is used,
 * rows show no follow button. A LoginEvent only logs and sets needReload, without loading anything
 * here.
 */
package com.selronex.school.user.follow.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关注的用户
 */
public class UserFollowFragment extends BaseFragment {

    @BindView(R.id.rc_list)
    RecyclerView mRcList;

    private FollowerAdapter followerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_follow;
    }

    @Override
    protected void lazyInit() {
        super.lazyInit();
        initRecyclerView();
        loadFollowers();
        // Listeners are set once here rather than inside loadFollowers, so refreshData only
        // fetches data.
        setItemListeners();
    }

    private void initRecyclerView() {
        mRcList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRcList.addItemDecoration(new EmptyLastItemDecoration());
        followerAdapter = new FollowerAdapter(new ArrayList<OtherEntity>());
        mRcList.setAdapter(followerAdapter);
        AppUtils.setNoDataView(followerAdapter,mRcList);
    }

    private void loadFollowers() {
        ApiRequest.getFollowedUsers(
                new BaseObserver<List<OtherEntity>>(getActivity(),false) {
                    @Override
                    protected void onDataReceived(List<OtherEntity> otherEntities) {
                        // setNewData replaces the whole list, so after a refresh only what the
                        // server returned is shown.
                        followerAdapter.setNewData(otherEntities);
                    }
                });
    }

    private void setItemListeners() {
        followerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The entity is read from the adapter's current data at the tapped position, so
                // the intent carries that row's userId.
                OtherEntity otherEntity = (OtherEntity) adapter.getData().get(position);
                startActivity(
                        IntentRouter.getOtherUserIntent(
                                UserFollowFragment.this.getActivity(), otherEntity.getUserId()));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        //标记下次需要刷新
        Logger.d("onMessageEvent: ", new Object[0]);
        needReload = true;
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        loadFollowers();
    }
}
