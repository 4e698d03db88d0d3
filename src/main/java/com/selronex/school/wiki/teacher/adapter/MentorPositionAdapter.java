/*
 * Shows an editable list of positions, one EditText per MentorPointEntity. Every keystroke is
 * written straight back into the entity, so the list data itself holds what the user typed. Rows
 * are recycled, so each EditText keeps its current TextWatcher as a view tag, and convert detaches
 * that watcher before loading the new item's text. The clear icon is visible only while the stored
 * text is non-empty.
 */
package com.selronex.school.wiki.teacher.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selronex.school.R;
import com.selronex.school.wiki.teacher.bean.MentorPointEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Description: 讲师职位
 *
 */
public class MentorPositionAdapter extends BaseQuickAdapter<MentorPointEntity, BaseViewHolder> {

    public MentorPositionAdapter(@Nullable List<MentorPointEntity> data) {
        super(R.layout.item_mentor_positions, data);
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper,
                     final MentorPointEntity item) {
        helper.setVisible(R.id.iv_clean, !TextUtils.isEmpty(item.getPoint()));
        EditText etPoint = (EditText) helper.getView(R.id.et_point);
        // The tag keyed by R.id.et_point holds the watcher added on this view's previous bind.
        // Removing it before setText stops the text load from firing the old watcher and
        // overwriting the previous item's point with the new item's text.
        Object oldWatcher = etPoint.getTag(R.id.et_point);
        if (oldWatcher instanceof TextWatcher) {
            etPoint.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        helper.setText(R.id.et_point, item.getPoint());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed before it is stored, so "  lead " is saved as "lead", and
                // whitespace-only input counts as empty for the clear icon.
                String point = s.toString().trim();
                item.setPoint(point);
                helper.setVisible(R.id.iv_clean, !TextUtils.isEmpty(point));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etPoint.addTextChangedListener(watcher);
        // Stored so the next convert on this recycled view can find and remove this watcher.
        etPoint.setTag(R.id.et_point, watcher);
        helper.getView(R.id.iv_clean).setOnClickListener(new PositionCleanClickListener(this, item));
    }
}
