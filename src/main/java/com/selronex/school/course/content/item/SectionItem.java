/*
 * Wraps the library's SectionEntity, building either a data entry holding a T or a header entry
 * with a title.
 */
package com.selronex.school.course.content.item;

import com.chad.library.adapter.base.entity.SectionEntity;

public class SectionItem<T> extends SectionEntity<T> {
    public SectionItem(T data) {
        super(data);
    }

    public SectionItem(boolean isHeader, String header) {
        super(isHeader, header);
    }
}
