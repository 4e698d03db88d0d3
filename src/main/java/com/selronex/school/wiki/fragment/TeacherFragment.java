/*
 * A wiki tab that lists TeacherEntity rows in its own layout, which adds an iv_cert image above
 * the list. The base fragment's hooks build a TeacherAdapter, wire taps and parse the JSON reply
 * for showData. In list mode 2 the follow button unfollows through followLecturer and removes the
 * row; in other modes it toggles the follow state after the reply. onCertStatus stores the status
 * that both the visibility and the click of iv_cert depend on. Login and CertStatus events set
 * needReload only once the fragment is initialized.
 */
package com.selronex.school.wiki.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selronex.school.R;
import com.selronex.school.base.BaseEmdQuickAdapter;
import com.selronex.school.course.content.bean.TeacherEntity;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.event.LoginEvent;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.selronex.school.wiki.fragment.adapter.TeacherAdapter;
import com.selronex.school.wiki.teacher.bean.CertStatus;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeacherFragment extends WikiBaseFragment {

    @BindView(R.id.iv_cert)
    ImageView mIvCert;

    private CertStatus certStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.wiki_master_refresh_list;
    }

    /**
     * The mode is stored under "KEY1"; getListMode reads it back and falls back to 1.
     */
    public static Fragment newInstance(int type) {
        TeacherFragment fragment = new TeacherFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY1", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getListMode() {
        return getArguments().getInt("KEY1", 1);
    }

    protected TeacherAdapter setupList() {
        // The adapter is told whether this is the followed list (mode 2).
        return new TeacherAdapter(new ArrayList<>(), listMode == 2);
    }

    @Override
    protected void onDataLoaded(String result) {
        // The reply is a JSON array string of teachers.
        List<TeacherEntity> data = JSON.parseArray(result, TeacherEntity.class);

        showData(data);
    }

    @Override
    protected void bindAdapter(BaseEmdQuickAdapter adapter) {
        bindListeners((TeacherAdapter) adapter);
    }

    @Override
    protected BaseEmdQuickAdapter createAdapter() {
        return setupList();
    }

    protected void bindListeners(TeacherAdapter adapter) {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TeacherEntity teacherEntity = (TeacherEntity) adapter.getData().get(position);
                // Tapping a row opens the teacher page for its lecturer id.
                startActivity(IntentRouter.getTeacherIntent(getActivity(), teacherEntity.getLecturerId()));
            }
        });


        // In the followed list a tap on the button always unfollows and removes the row
        final boolean hideFollow = this.listMode == 2;
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter itemAdapter, View view, int position) {
                final TeacherEntity entry = (TeacherEntity) itemAdapter.getData().get(position);
                // Only the tv_focus child is handled; other ids do nothing.
                switch (view.getId()) {
                    case R.id.tv_focus:
                        // Teacher follow goes through followLecturer; in mode 2 the flag is always
                        // false.
                        ApiRequest.followLecturer(entry.getLecturerId(),
                                !hideFollow && !entry.isYouFollow(),
                                new BaseObserver(getActivity(), false) {
                                    @Override
                                    protected void onDataReceived(Object result) {
                                        updateFollow((String) result);
                                    }

                                    protected void updateFollow(String result) {
                                        if (hideFollow) {
                                            // The row is looked up again on reply; -1 means it is
                                            // already gone and nothing is removed.
                                            int index = itemAdapter.getData().indexOf(entry);
                                            if (index >= 0) {
                                                itemAdapter.getData().remove(index);
                                                itemAdapter.notifyItemRemoved(index);
                                            }
                                        } else {
                                            // The follow flag flips locally only after the reply,
                                            // then the list is redrawn.
                                            entry.setYouFollow(!entry.isYouFollow());
                                            itemAdapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                        break;
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        if (initialized) {
            needReload = true;
        }
    }

    /**
     * A CertStatus event posted on the bus also marks the list for reload, once the fragment is
     * initialized.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CertStatus event) {
        if (initialized) {
            needReload = true;
        }
    }

    @Override
    protected int getFragmentType() {
        return 4;
    }

    @Override
    protected void onCertStatus(CertStatus status) {
        certStatus = status;
        // The image is hidden only when applyStatus is 5 and shown for every other value.
        mIvCert.setVisibility(certStatus.getApplyStatus() == 5 ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.iv_cert)
    public void onViewClicked() {
        // Reads the status stored by onCertStatus, so it relies on that having run before a click.
        // A status of 0 leaves the click with no effect.
        if (certStatus.getApplyStatus() != 0)
            startActivity(IntentRouter.getTeacherAuditIntent(getActivity(), certStatus));
    }
}
