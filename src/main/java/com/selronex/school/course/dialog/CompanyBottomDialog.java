/*
 * Shows a bottom sheet that lists the company entries passed in the fragment arguments, and
 * tapping an entry's header or name expands or collapses it. ButterKnife inflates and binds the
 * views in onCreateView, and setupList builds the list later, in onStart, so the arguments must be
 * set before the sheet starts. The close icon dismisses the sheet through the click handler that
 * ButterKnife wires up.
 */
package com.selronex.school.course.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selronex.school.R;
import com.selronex.school.course.content.adapter.CompanyAdapter;
import com.selronex.school.course.content.bean.HomeCompanyEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

public class CompanyBottomDialog extends BottomSheetDialogFragment {
    @BindView(R.id.rc_list)
    RecyclerView mRcList;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_close)
    ImageView mIvClose;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_school_bottom_company, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so returning to the sheet builds a fresh adapter over the
        // argument list each time.
        setupList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setupList() {
        // The fragment needs arguments: with none, getArguments() returns null and this line
        // throws. The list is read from the "KEY1" entry.
        ArrayList<HomeCompanyEntity> bannerList = getArguments().getParcelableArrayList("KEY1");
        mRcList.setLayoutManager(new LinearLayoutManager(getContext()));
        CompanyAdapter adapter = new CompanyAdapter(R.layout.item_school_company_content, bannerList);
        mRcList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the header or the name toggles the company's details
                if (R.id.rl_title == view.getId() || R.id.tv_name == view.getId()) {
                    // The expanded flag lives on the entity itself, so the toggle lasts as long as
                    // the entity, and notifyItemChanged rebinds only the tapped row, not the whole
                    // list.
                    HomeCompanyEntity entity = (HomeCompanyEntity) adapter.getData().get(position);
                    entity.setExpanded(!entity.isExpanded());
                    adapter.notifyItemChanged(position);
                }
            }
        });
    }

    /**
     * Bound by the generated binding through a debouncing click listener, so quick repeated taps
     * do not each call dismiss.
     */
    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }
}
