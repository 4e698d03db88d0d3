// Stand-in for com.chad.library.adapter.base.entity.MultiItemEntity of the 2.x list adapter
// library (com.chad.library, BaseRecyclerViewAdapterHelper 2.x), which no registry here serves.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
