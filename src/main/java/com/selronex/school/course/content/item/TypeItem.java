package com.selronex.school.course.content.item;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds the view-type constants shared by the item classes; its own getItemType() returns 0, matching
 * neither constant.
 */
public class TypeItem implements com.chad.library.adapter.base.entity.MultiItemEntity {

    public static final int TYPE_LEARN_PRO = 1;
    public static final int TYPE_TITLE = 2;


    @Retention(RetentionPolicy.SOURCE)
    public @interface TypeDef {
    }

    /**
     * Not read by getItemType(); only exposed through getType().
     */
    private int type;


    public TypeItem(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
