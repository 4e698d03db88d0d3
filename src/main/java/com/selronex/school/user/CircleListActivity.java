/*
 * Lists the social circles the user follows in a four-column grid and opens a circle's page when
 * one is tapped. initData sets up the toolbar and an adapter that starts with an empty list, then
 * requests the circles. The response replaces the adapter's data wholesale. A LoginEvent only
 * flags needReload, and refreshData fetches the list again through the same loadCircles path.
 */
package com.selronex.school.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selronex.school.R;
import com.selronex.school.base.ToolbarActivity;
import com.selronex.school.social.adapter.SocialCircleAdapter;
import com.selronex.school.social.bean.SocialCircleEntry;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.decoration.EmptyGridItemDecoration;
import com.selronex.school.utils.event.LoginEvent;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleListActivity extends ToolbarActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, CircleListActivity.class);
    }

    @BindView(R.id.rc_list)
    RecyclerView mRcList;
    private SocialCircleAdapter mAdapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        initRecyclerView();
        loadCircles();
        setItemClickListener();
    }

    private void initRecyclerView() {
        setImmersive(true);
        mTvTitle.setText(R.string.i_focus_social);

        // Four spans per row, so the item at zero-based position 5 lands in the second row, second
        // column.
        mRcList.setLayoutManager(new GridLayoutManager(this, 4));
        mRcList.addItemDecoration(new EmptyGridItemDecoration());
        // Starts with an empty list so the grid is attached before the network response arrives.
        mAdapter = new SocialCircleAdapter(R.layout.social_circle_list, new ArrayList<>());
        mRcList.setAdapter(mAdapter);
    }

    private void loadCircles() {
        ApiRequest.getSocialCircles(new BaseObserver<List<SocialCircleEntry>>(this) {
            @Override
            protected void onDataReceived(List<SocialCircleEntry> entries) {
                // setNewData replaces rather than appends, so repeated loads after refreshData do
                // not duplicate entries.
                mAdapter.setNewData(entries);
            }
        });
    }

    private void setItemClickListener() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes the adapter's data as it is at click time, which is after any
            // reload has replaced it.
            SocialCircleEntry entity = (SocialCircleEntry) adapter.getData().get(position);
            startActivity(IntentRouter.getCircleIntent(this, entity.getGroupId()));
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        needReload = true;
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        loadCircles();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_list;
    }

    @Override
    protected int getNavStyle() {
        return NAV_BLACK_BACK;
    }
}
