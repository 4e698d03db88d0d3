/*
 * Fills each item_course_key row from one PoiEntity, using the same ck_key view for both its tag
 * name and its checked state.
 */
package com.selronex.school.course.home.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selronex.school.R;
import com.selronex.school.base.BaseEmdQuickAdapter;
import com.selronex.school.login.bean.PoiEntity;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 首页分类
 */
public class CourseKeyAdapter extends BaseEmdQuickAdapter<PoiEntity, BaseViewHolder> {
    public CourseKeyAdapter(@Nullable List<PoiEntity> data) {
        super(R.layout.item_course_key, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PoiEntity item) {
        helper.setText(R.id.ck_key, item.getTagName());
        // The checked state comes only from isCheck, so a selection change shows up only after the
        // entity is updated and the row is bound again.
        helper.setChecked(R.id.ck_key, item.isCheck());
    }
}
