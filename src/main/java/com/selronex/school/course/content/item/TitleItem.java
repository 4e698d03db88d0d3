package com.selronex.school.course.content.item;

/**
 * List entry whose getItemType() returns TYPE_TITLE, so it renders with the title row layout.
 */
public class TitleItem implements com.chad.library.adapter.base.entity.MultiItemEntity {
    private String title;

    public TitleItem(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        return TypeItem.TYPE_TITLE;
    }

    public String getTitle() {
        return title;
    }
}
