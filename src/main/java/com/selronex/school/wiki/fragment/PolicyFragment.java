/*
 * A wiki tab that lists WikiHotEntity rows through the base fragment's hooks, like the chain tab.
 * Here a row tap opens the policy page instead of the entry page. createAdapter builds an
 * EntryAdapter, bindAdapter wires the follow button and row taps, and onDataLoaded parses the JSON
 * reply for showData. The list mode comes from the arguments. Mode 2 is the followed list, where a
 * follow tap unfollows and removes the row; other modes toggle the state after the reply. Login
 * events are logged and set needReload only once the base has marked the fragment initialized.
 */
package com.selronex.school.wiki.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.selronex.school.R;
import com.selronex.school.base.BaseEmdQuickAdapter;
import com.selronex.school.home.bean.WikiHotEntity;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.event.LoginEvent;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.selronex.school.wiki.fragment.adapter.EntryAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PolicyFragment extends WikiBaseFragment {

    /**
     * The mode is stored under "KEY1"; getListMode reads it back and falls back to 1.
     */
    public static Fragment newInstance(int type) {
        PolicyFragment fragment = new PolicyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY1", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getListMode() {
        return getArguments().getInt("KEY1", 1);
    }

    protected EntryAdapter setupList() {
        // The adapter is told whether this is the followed list (mode 2).
        return new EntryAdapter(new ArrayList<>(), listMode == 2);
    }

    @Override
    protected void onDataLoaded(String result) {
        // The reply is a JSON array string of entries.
        List<WikiHotEntity> data = JSON.parseArray(result, WikiHotEntity.class);

        showData(data);
    }

    @Override
    protected void bindAdapter(BaseEmdQuickAdapter adapter) {
        bindListeners((EntryAdapter) adapter);
    }

    @Override
    protected BaseEmdQuickAdapter createAdapter() {
        return setupList();
    }

    protected void bindListeners(EntryAdapter adapter) {
        // In the followed list a tap on the button always unfollows and removes the row
        final boolean hideFollow = this.listMode == 2;
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter itemAdapter, View view, int position) {
                final WikiHotEntity entry = (WikiHotEntity) itemAdapter.getData().get(position);
                // Only the tv_focus child is handled; other ids do nothing.
                switch (view.getId()) {
                    case R.id.tv_focus: {
                        // In mode 2 the flag is always false. Otherwise it inverts isYouFollow, so
                        // an unfollowed entry sends true.
                        ApiRequest.followWiki(entry.getWordId(),
                                !hideFollow && !entry.isYouFollow(),
                                new BaseObserver(getActivity(), false) {
                                    @Override
                                    protected void onDataReceived(Object result) {
                                        updateFollow((String) result);
                                    }

                                    // The removal looks up the entry's current position in the same
                                    // adapter list that the tap read from.
                                    protected void updateFollow(String result) {
                                        if (hideFollow) {
                                            int index = itemAdapter.getData().indexOf(entry);
                                            // indexOf gives -1 when the entry has already left the
                                            // list, and then nothing is removed.
                                            if (index >= 0) {
                                                itemAdapter.getData().remove(index);
                                                itemAdapter.notifyItemRemoved(index);
                                            }
                                        } else {
                                            // The local state flips only after the reply, and the
                                            // whole list is redrawn.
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

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WikiHotEntity wikiHotEntity = (WikiHotEntity) adapter.getData().get(position);
                // Unlike the chain tab, the word id here opens the policy page.
                startActivity(IntentRouter.getPolicyIntent(getActivity(), wikiHotEntity.getWordId()));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        Logger.i("onMessageEvent: " + initialized);

        // Events arriving before the fragment is initialized only get logged.
        if (initialized) {
            needReload = true;
        }
    }

    @Override
    protected int getFragmentType() {
        return 2;
    }
}
