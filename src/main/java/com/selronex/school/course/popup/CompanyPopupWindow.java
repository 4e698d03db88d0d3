/*
 * Shows a wrap-content dropdown that lists companies in a RecyclerView. The first entry starts
 * expanded, and tapping a row's title toggles its expansion. Showing the popup dims the host
 * activity's window to 0.7 alpha, and dismissing it restores full opacity.
 */
package com.selronex.school.course.popup;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selronex.school.R;
import com.selronex.school.course.content.adapter.CompanyAdapter;
import com.selronex.school.course.content.bean.HomeCompanyEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class CompanyPopupWindow extends PopupWindow {

    private Activity activity;

    /**
     * list must not be null, because isEmpty is called on it. An empty list just shows no rows.
     */
    public CompanyPopupWindow(Activity activity, View contentView, final List<HomeCompanyEntity> list) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A tap outside closes the popup through dismiss, which also lifts the dim.
        setOutsideTouchable(true);

        this.activity = activity;

        RecyclerView rcList = contentView.findViewById(R.id.rc_list);

        rcList.setLayoutManager(new LinearLayoutManager(contentView.getContext()));
        CompanyAdapter adapter = new CompanyAdapter(list);

        // Only the first company starts expanded. The check avoids calling get(0) on an empty
        // list.
        if (!list.isEmpty()) {
            list.get(0).setExpanded(true);
        }

        rcList.setAdapter(adapter);
        setupAdapterClick(adapter);
    }

    private void setupAdapterClick(CompanyAdapter adapter) {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the rl_title child reacts: that row's entity flips its expanded flag, and
                // just that position is rebound.
                switch (view.getId()) {
                    case R.id.rl_title: {
                        HomeCompanyEntity entity = (HomeCompanyEntity) adapter.getData().get(position);
                        entity.setExpanded(!entity.isExpanded());
                        adapter.notifyItemChanged(position);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Only this one-argument form dims the window. The other show methods leave it undimmed.
     */
    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        setDimmed(true);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setDimmed(false);
    }

    private void setDimmed(boolean dimmed) {
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = dimmed ? 0.7f : 1.0f;
        activity.getWindow().setAttributes(layoutParams);
    }
}
