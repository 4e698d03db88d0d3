/*
 * Shows a three-column grid of selectable tags loaded from the server and submits the checked
 * ones. The adapter is created only once the list arrives, and a tap flips an entry's check flag
 * and redraws that item. The complete button joins the checked tag ids into a comma-separated
 * string. It sends them with the login step from UserManager, then opens the home screen and
 * leaves.
 */
package com.selronex.school.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selronex.school.R;
import com.selronex.school.base.ToolbarActivity;
import com.selronex.school.login.bean.PoiEntity;
import com.selronex.school.user.UserManager;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class PoiActivity extends ToolbarActivity {
    @BindView(R.id.tv_identity)
    TextView mTvIdentity;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.rc_list)
    RecyclerView mRcList;
    /**
     * Null until the tag list has loaded, and the complete button does nothing before then.
     */
    private PoiAdapter adapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setImmersive(true);
        loadPoi();
    }

    private void loadPoi() {
        ApiRequest.getPoiList(new BaseObserver<List<PoiEntity>>(this) {
            @Override
            protected void onDataReceived(List<PoiEntity> o) {
                showPoiList(o);
            }
        });
        // Lays out three tags per row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRcList.setLayoutManager(manager);
    }

    private void showPoiList(List<PoiEntity> data) {
        adapter = new PoiAdapter(data);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Check state lives on the entity itself, so the adapter's data list is what
                // onViewClicked reads later.
                List<PoiEntity> data = adapter.getData();
                PoiEntity entity = data.get(position);
                entity.setCheck(!entity.isCheck());
                adapter.notifyItemChanged(position);
            }
        });
        mRcList.setAdapter(adapter);
    }

    @OnClick(R.id.bt_complete)
    public void onViewClicked() {
        if (adapter == null) {
            return;
        }
        List<PoiEntity> data = adapter.getData();
        StringBuilder builder = new StringBuilder();
        for (PoiEntity entity : data) {
            if (entity.isCheck()) {
                builder.append(entity.getTagId());
                builder.append(",");
            }
        }
        String ids = builder.toString();
        if (!TextUtils.isEmpty(ids)) {
            // Strips the trailing comma: ids 3 and 7 give "3,7," and then "3,7". With none
            // checked, the empty string is sent as is.
            ids = ids.substring(0, ids.length() - 1);
        }
        ApiRequest.updateUserTags(UserManager.getInstance().getLoginStep(), ids, new BaseObserver<String>(this) {
            @Override
            protected void onDataReceived(String s) {
                onSubmitResult(s);
            }

            protected void onSubmitResult(String s) {
            }
        });
        // Navigation does not wait for the request; home is launched and this screen left right
        // after it is sent.
        IntentRouter.launch(this, IntentRouter.getHomeIntent(this));
        onBack();
    }

    @Override
    protected int getNavStyle() {
        return NAV_GRAY_BACK;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_poi;
    }
}
