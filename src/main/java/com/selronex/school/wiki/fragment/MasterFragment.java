/*
 * Shows a list of master profiles inside the shared wiki list fragment, which this class supplies
 * with an adapter, a JSON parser for responses and row click handling. The type read from the
 * arguments picks the mode. When it is 2, rows hide the focus button, and a focus tap unfollows
 * the master and drops the row. In any other mode the tap toggles following in place. A
 * RefreshEvent, such as the one the master detail screen posts after a follow change, marks the
 * list for reload when refreshOnEvent is set.
 */
package com.selronex.school.wiki.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.selronex.school.R;
import com.selronex.school.base.BaseEmdQuickAdapter;
import com.selronex.school.utils.NavigationUtils;
import com.selronex.school.utils.event.RefreshEvent;
import com.selronex.school.utils.http.callback.HttpCallback;
import com.selronex.school.utils.http.HttpApi;
import com.selronex.school.wiki.fragment.adapter.MasterAdapter;
import com.selronex.school.wiki.fragment.bean.MasterEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MasterFragment extends WikiBaseFragment {


    @Override
    protected void initAdapter(BaseEmdQuickAdapter adapter) {
        setAdapterListeners((MasterAdapter) adapter);
    }

    @Override
    protected BaseEmdQuickAdapter createAdapter() {
        return createMasterAdapter();
    }

    /**
     * Stores the mode under "KEY1"; getArgumentType reads it back and uses 1 when the argument is
     * absent.
     */
    public static Fragment newInstance(int type) {
        MasterFragment fragment = new MasterFragment();
        Bundle arg = new Bundle();
        arg.putInt("KEY1", type);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    protected int getArgumentType() {
        return getArguments().getInt("KEY1", 1);
    }

    protected MasterAdapter createMasterAdapter() {
        // Passing type == 2 hides the focus button in each row, which matches the
        // unfollow-and-remove handling set up in setAdapterListeners.
        return new MasterAdapter(new ArrayList<>(), type == 2);
    }

    @Override
    protected void onDataReceived(String data) {
        // fastjson parses the whole response string as a JSON array of MasterEntity before handing
        // the rows to setListData.
        final List<MasterEntity> list = JSON.parseArray(data, MasterEntity.class);
        setListData(list);
    }

    protected void setAdapterListeners(MasterAdapter masterAdapter) {
        masterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is looked up in the adapter's current data at the clicked position, and
                // its boss id builds the intent.
                MasterEntity masterEntity = (MasterEntity) adapter.getData().get(position);
                startActivity(NavigationUtils.createIntent(getActivity(), masterEntity.getBossId()));
            }
        });

        // In the followed list, a click on the focus button unfollows and removes the item
        final boolean hideFocus = type == 2;
        masterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final MasterEntity masterEntity = (MasterEntity) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_focus:
                        // In the followed list the requested state is always false, so the call
                        // unfollows; elsewhere it asks for the opposite of the row's current
                        // follow flag.
                        HttpApi.setFollow(masterEntity.getBossId(),
                                !hideFocus && !masterEntity.isYouFollow(),
                                new HttpCallback(getActivity(), false) {
                                    @Override
                                    protected void onSuccess(Object response) {
                                        handleSuccess((String) response);
                                    }

                                    protected void handleSuccess(String data) {
                                        if (hideFocus) {
                                            // The request finishes later, so the row is found
                                            // again by identity instead of reusing the clicked
                                            // position, which may have shifted; an index of -1
                                            // means the row is already gone and nothing is
                                            // removed.
                                            int index = adapter.getData().indexOf(masterEntity);
                                            if (index >= 0) {
                                                adapter.getData().remove(index);
                                                adapter.notifyItemRemoved(index);
                                            }
                                        } else {
                                            // The local flag flips only after the server call
                                            // succeeds, and then all rows are redrawn so the
                                            // button shows the new state.
                                            masterEntity.setYouFollow(!masterEntity.isYouFollow());
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                        break;
                    case R.id.iv_chain:
                        break;
                }

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        // Sets a flag rather than reloading at once; a second event while the flag is already true
        // changes nothing.
        if (refreshOnEvent) {
            needsReload = true;
        }
    }

    @Override
    protected int getType() {
        return 4;
    }
}
