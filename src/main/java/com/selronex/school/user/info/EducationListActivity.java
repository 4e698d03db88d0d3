/*
 * Shows a list of EducationEntity items handed over in the launching Intent, with no network
 * request. newIntent stores the list as parcelables under "KEY1". initData reads the list back and
 * gives it to an EducationAdapter on a vertical list.
 */
package com.selronex.school.user.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selronex.school.R;
import com.selronex.school.base.ToolbarActivity;
import com.selronex.school.user.info.adapter.EducationAdapter;
import com.selronex.school.user.info.bean.EducationEntity;
import com.selronex.school.utils.decoration.EmptyLastItemDecoration;

import java.util.ArrayList;

/**
 * Someone else's education entries in full, opened from their profile. Rows show their description.
 */
public class EducationListActivity extends ToolbarActivity {

    @BindView(R.id.rc_list)
    RecyclerView mRcList;

    /**
     * The list goes under "KEY1", the same key initData reads, so the two must change together.
     */
    public static Intent newIntent(Context context, ArrayList<EducationEntity> list) {
        Intent intent = new Intent(context, EducationListActivity.class);
        intent.putParcelableArrayListExtra("KEY1", list);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        // This layout is shared with WorkListActivity, and rc_list is the only view bound from it.
        return R.layout.activity_experience_list;
    }

    @Override
    protected int getNavStyle() {
        return NAV_BLACK_BACK;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setImmersive(true);
        mTvTitle.setText(R.string.education_experience);
        // This is null when the activity was started without the "KEY1" extra.
        ArrayList<EducationEntity> list = getIntent().getParcelableArrayListExtra("KEY1");
        mRcList.setLayoutManager(new LinearLayoutManager(this));
        mRcList.addItemDecoration(new EmptyLastItemDecoration());
        mRcList.setAdapter(new EducationAdapter(true, list));
    }
}
