package com.selronex.school.course.content.item;

import com.selronex.school.course.content.bean.LearnProEntity;

/**
 * List entry for the learn-pro layout; getItemType() reports TYPE_LEARN_PRO so the adapter picks that row
 * type.
 */
public class LearnProItem implements com.chad.library.adapter.base.entity.MultiItemEntity {
    @Override
    public int getItemType() {
        return TypeItem.TYPE_LEARN_PRO;
    }


    private LearnProEntity entity;
    private boolean buy;


    public LearnProItem(LearnProEntity entity) {
        this.entity = entity;
    }

    /**
     * buy stays false when the one-argument constructor is used.
     */
    public LearnProItem(LearnProEntity entity, boolean isBuy) {
        this.entity = entity;
        buy = isBuy;
    }

    public boolean isBuy() {
        return buy;
    }

    public LearnProEntity getEntity() {
        return entity;
    }
}
