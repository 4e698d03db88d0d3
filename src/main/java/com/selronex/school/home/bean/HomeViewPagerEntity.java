/*
 * Pairs a page title with a data string and derives the item type from the title.
 */
package com.selronex.school.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeViewPagerEntity implements MultiItemEntity {
    String mTitle;
    String mData;

    public String getTitle() {
        return mTitle;
    }

    public String getData() {
        return mData;
    }

    public HomeViewPagerEntity(String title, String data) {
        mTitle = title;
        mData = data;
    }

    @Override
    public int getItemType() {
        // The title "热门" gives type 1. Any other title, null included, gives 2.
        return "热门".equals(mTitle) ? 1 : 2;
    }
}
