/*
 * A wiki tab that lists WikiHotEntity rows, filling the base fragment's hooks. createAdapter
 * builds an EntryAdapter, bindAdapter wires row and button taps, and onDataLoaded parses the JSON
 * reply and passes it to showData. The list mode comes from the arguments. In mode 2 the list
 * holds followed rows, and a follow-button tap unfollows and removes the row. In any other mode
 * the tap toggles the follow state in place. Login events and successful payment events set
 * needReload for the base class.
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
import com.selronex.school.utils.event.PayResult;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.selronex.school.wiki.fragment.adapter.EntryAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChainFragment extends WikiBaseFragment {

    /**
     * The mode is stored under "KEY1"; getListMode reads it back and falls back to 1 when absent.
     */
    public static Fragment newInstance(int type) {
        ChainFragment fragment = new ChainFragment();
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
        // Tapping a row opens the entry page for its word id.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WikiHotEntity wikiHotEntity = (WikiHotEntity) adapter.getData().get(position);
                startActivity(IntentRouter.getEntryIntent(getActivity(), wikiHotEntity.getWordId()));
            }
        });

        // In the followed list a tap on the button always unfollows and removes the row
        final boolean hideFollow = this.listMode == 2;
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter itemAdapter, View view, int position) {
                final WikiHotEntity entry = (WikiHotEntity) itemAdapter.getData().get(position);
                // Only the tv_focus child is handled; other child ids fall through to break.
                switch (view.getId()) {
                    case R.id.tv_focus: {
                        // Outside mode 2 the flag sent is the opposite of the current state: an
                        // entry with isYouFollow true sends false, and one with false sends true.
                        ApiRequest.followWiki(entry.getWordId(),
                                !hideFollow && !entry.isYouFollow(),
                                new BaseObserver(getActivity(), false) {
                                    @Override
                                    protected void onDataReceived(Object result) {
                                        updateFollow((String) result);
                                    }

                                    protected void updateFollow(String result) {
                                        if (hideFollow) {
                                            // The row is looked up again when the reply arrives,
                                            // since rows may have shifted since the tap.
                                            int index = itemAdapter.getData().indexOf(entry);
                                            // indexOf returns -1 when the entry is no longer in
                                            // the list, and then nothing is removed.
                                            if (index >= 0) {
                                                itemAdapter.getData().remove(index);
                                                itemAdapter.notifyItemRemoved(index);
                                            }
                                        } else {
                                            // The local flag flips only after the server reply,
                                            // and the whole list is redrawn to show it.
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

    /**
     * Only a successful payment marks the list for reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayResult event) {
        if (event.getSuccess()) {
            needReload = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        // Any login event marks the list for reload, with no check of initialized.
        needReload = true;
    }

    @Override
    protected int getFragmentType() {
        return 1;
    }
}
