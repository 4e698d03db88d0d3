/*
 * Builds the live-session section of a course page. It shows a header icon and title chosen from
 * the first session's status, above a vertical list drawn by LiveAdapter. Tapping a row opens that
 * session. Tapping its subscribe button marks the item as ordered, redraws the row and sends the
 * appointment request.
 */
package com.selronex.school.course.content.holder;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selronex.school.R;
import com.selronex.school.base.BindableView;
import com.selronex.school.course.content.bean.CourseLiveEntity;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.DataObserver;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class LiveHolder extends BindableView {

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.rc_list)
    RecyclerView mRcList;

    /**
     * Must be non-null and hold at least one item, because init reads element 0.
     */
    private List<CourseLiveEntity> liveList;

    public LiveHolder(List<CourseLiveEntity> liveList) {
        this.liveList = liveList;
    }

    @Override
    protected View createView(ViewGroup rootView) {
        return LayoutInflater.from(rootView.getContext()).inflate(R.layout.item_course_list_live_title, rootView, false);
    }

    @Override
    protected void init() {
        boolean isOff = false;
        // 首个直播为已完结(3)或回放(4)时显示往期样式
        int status = liveList.get(0).getLiveStatus();
        // Only the first item decides the header: for example, a first status of 4 gives the
        // offline icon and the before_live title even if later items are live.
        if (status == 3 || status == 4) {
            isOff = true;
        }
        mIvIcon.setImageResource(isOff ? R.mipmap.offline_icon : R.mipmap.online_icon);
        mTvType.setText(isOff ? R.string.before_live : R.string.live_events);

        LiveAdapter adapter = new LiveAdapter(liveList);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.bt_subscribe) {
                    CourseLiveEntity item = (CourseLiveEntity) adapter.getData().get(position);
                    // The item is marked as ordered and its row redrawn before the request is
                    // sent, so the button turns disabled with the already_booked text right away.
                    item.setOrderStatus(true);
                    adapter.notifyItemChanged(position);
                    ApiRequest.appointLive(item.getLiveId(), new DataObserver(getView().getContext()));
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseLiveEntity item = (CourseLiveEntity) adapter.getData().get(position);
                // The live id is cast to long for getLiveIntent.
                Intent intent = IntentRouter.getLiveIntent(mRcList.getContext(), (long) item.getLiveId());
                IntentRouter.launch(mRcList.getContext(), intent);
            }
        });
        mRcList.setAdapter(adapter);

        mRcList.setLayoutManager(new LinearLayoutManager(mRcList.getContext()));
    }

}
