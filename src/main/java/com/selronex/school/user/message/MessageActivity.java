/*
 * Shows the user's message list in a vertical RecyclerView and loads it both when the screen
 * starts and on every pull-to-refresh. initData sets up the list, its empty view and the refresh
 * listener, and then runs the first load. Each load goes through ApiRequest with a BaseObserver.
 * On success that observer fills the adapter and posts a MessageEvent. The observer is built
 * without a loading dialog, so the refresh spinner is the only progress shown. Its dismissLoading
 * override stops that spinner when the request ends.
 */
package com.selronex.school.user.message;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.selronex.school.R;
import com.selronex.school.base.ToolbarActivity;
import com.selronex.school.user.message.bean.MessageEntity;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.decoration.EmptyLastItemDecoration;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The user's messages, with pull-to-refresh. Once they are shown a MessageEvent tells the "me"
 * tab to reload its unread count.
 */
public class MessageActivity extends ToolbarActivity {

    /**
     * The list type sent to user/msg/list.do.
     */
    private static final int MESSAGE_TYPE = 1;

    @BindView(R.id.rc_list)
    RecyclerView mRcList;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout mSwRefresh;

    private MessageAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected int getNavStyle() {
        return NAV_BLACK_BACK;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setImmersive(true);
        mTvTitle.setText(R.string.my_message);

        mRcList.setLayoutManager(new LinearLayoutManager(this));
        mRcList.addItemDecoration(new EmptyLastItemDecoration());
        // The adapter starts with an empty list, so the no-data layout set just below is what
        // shows until the first reply replaces it.
        adapter = new MessageAdapter(new ArrayList<>());
        mRcList.setAdapter(adapter);
        AppUtils.setNoDataView(adapter, mRcList);

        // The listener is registered before the first load, and both paths use the same method, so
        // a refresh always sends the same request as the start-up load.
        mSwRefresh.setOnRefreshListener(this::loadMessages);
        loadMessages();
    }

    private void loadMessages() {
        ApiRequest.getMessageList(MESSAGE_TYPE, new BaseObserver<List<MessageEntity>>(this, false) {
            @Override
            protected void onDataReceived(List<MessageEntity> messages) {
                // setNewData replaces the whole list, so a refresh never appends copies of rows
                // already shown.
                adapter.setNewData(messages);
                EventBus.getDefault().post(new MessageEvent());
            }

            @Override
            protected void dismissLoading() {
                super.dismissLoading();
                // Reached from both onComplete and onError in BaseObserver, so the spinner stops
                // even when the request fails.
                mSwRefresh.setRefreshing(false);
            }
        });
    }
}
