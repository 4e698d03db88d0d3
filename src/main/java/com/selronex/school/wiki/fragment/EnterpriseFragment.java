/*
 * A wiki tab that lists CompanyDetailsEntity rows through the base fragment's hooks. createAdapter
 * builds an EnterpriseAdapter, bindAdapter wires taps, and onDataLoaded parses the JSON reply into
 * companies for showData. The list mode comes from the arguments. Mode 2 is the followed list,
 * where the follow button unfollows and removes the row; any other mode toggles the follow state
 * in place after the reply. A login event sets needReload only once the base has marked the
 * fragment initialized.
 */
package com.selronex.school.wiki.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.selronex.school.R;
import com.selronex.school.base.BaseEmdQuickAdapter;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.event.LoginEvent;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.selronex.school.wiki.fragment.adapter.EnterpriseAdapter;
import com.selronex.school.wiki.fragment.bean.CompanyDetailsEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Enterprise tab; the same follow rules as the chain tab, with company ids and followCompany.
 */
public class EnterpriseFragment extends WikiBaseFragment {

    /**
     * The mode is stored under "KEY1"; getListMode reads it back and falls back to 1.
     */
    public static Fragment newInstance(int type) {
        EnterpriseFragment fragment = new EnterpriseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY1", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getListMode() {
        return getArguments().getInt("KEY1", 1);
    }

    protected EnterpriseAdapter setupList() {
        // The adapter is told whether this is the followed list (mode 2).
        return new EnterpriseAdapter(new ArrayList<>(), listMode == 2);
    }

    @Override
    protected void onDataLoaded(String result) {
        // The reply is a JSON array string of companies.
        List<CompanyDetailsEntity> data = JSON.parseArray(result, CompanyDetailsEntity.class);

        showData(data);
    }

    @Override
    protected void bindAdapter(BaseEmdQuickAdapter adapter) {
        bindListeners((EnterpriseAdapter) adapter);
    }

    @Override
    protected BaseEmdQuickAdapter createAdapter() {
        return setupList();
    }

    protected void bindListeners(EnterpriseAdapter adapter) {
        // Tapping a row opens the company page for its company id.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CompanyDetailsEntity companyDetailsEntity = (CompanyDetailsEntity) adapter.getData().get(position);
                startActivity(IntentRouter.getCompanyIntent(getActivity(), companyDetailsEntity.getCompanyId()));
            }
        });

        // In the followed list a tap on the button always unfollows and removes the row
        final boolean hideFollow = this.listMode == 2;
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter itemAdapter, View view, int position) {
                final CompanyDetailsEntity entry = (CompanyDetailsEntity) itemAdapter.getData().get(position);
                // Only the tv_focus child is handled; other ids do nothing.
                switch (view.getId()) {
                    case R.id.tv_focus: {
                        // In mode 2 the flag is always false. Otherwise it is the opposite of
                        // isYouFollow, so a followed company sends false.
                        ApiRequest.followCompany(entry.getCompanyId(),
                                !hideFollow && !entry.isYouFollow(),
                                new BaseObserver(getActivity(), false) {
                                    @Override
                                    protected void onDataReceived(Object result) {
                                        updateFollow((String) result);
                                    }

                                    protected void updateFollow(String result) {
                                        if (hideFollow) {
                                            // The entry is looked up again, because rows may have
                                            // moved since the tap; -1 means it is already gone and
                                            // nothing is removed.
                                            int index = itemAdapter.getData().indexOf(entry);
                                            if (index >= 0) {
                                                itemAdapter.getData().remove(index);
                                                itemAdapter.notifyItemRemoved(index);
                                            }
                                        } else {
                                            // The follow flag flips locally only after the server
                                            // reply, then the list is redrawn.
                                            entry.setYouFollow(!entry.isYouFollow());
                                            itemAdapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                    }
                    break;
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        // Login events arriving before the fragment is initialized are ignored.
        if (initialized) {
            needReload = true;
        }
    }

    @Override
    protected int getFragmentType() {
        return 3;
    }
}
