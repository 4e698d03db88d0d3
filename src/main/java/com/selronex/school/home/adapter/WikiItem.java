/*
 * Holds one row of the wiki list for WikiAdapter: a type constant plus the payload that type
 * needs. The typed constructors fix the type from the kind of argument. A title and a show-more
 * flag make a title row. A word, teacher or company makes an entry row. Content makes a content
 * row. Callers therefore never set the type and the payload separately.
 */
package com.selronex.school.home.adapter;

import androidx.annotation.IntDef;

import com.selronex.school.course.content.bean.TeacherEntity;
import com.selronex.school.home.bean.WiKiContentEntity;
import com.selronex.school.home.bean.WikiHotEntity;
import com.selronex.school.wiki.fragment.bean.CompanyDetailsEntity;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WikiItem implements MultiItemEntity {

    public static final int TYPE_DIVIDER = 0;
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_ENTRY = 2;
    public static final int TYPE_ENTRY_CONTENT = 3;

    /**
     * A source-only annotation that lets lint reject ints other than the four type constants where
     * it is applied. It has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {TYPE_DIVIDER, TYPE_TITLE, TYPE_ENTRY, TYPE_ENTRY_CONTENT})
    @interface ItemTypeAnnotation {
    }

    /**
     * Only the field that matches the constructor used is set. The other fields keep null or
     * false.
     */
    private int itemType;
    private String title;
    private boolean showMore;
    private WikiHotEntity word;
    private CompanyDetailsEntity company;
    private TeacherEntity teacher;
    private WiKiContentEntity content;

    @Override
    @ItemTypeAnnotation
    public int getItemType() {
        return itemType;
    }

    /**
     * This is the only constructor that can make a divider. It sets no title or payload, so those
     * getters return null and false.
     */
    public WikiItem(@ItemTypeAnnotation int itemType) {
        this.itemType = itemType;
    }

    public WikiItem(String title, boolean showMore) {
        this.itemType = TYPE_TITLE;
        this.title = title;
        this.showMore = showMore;
    }

    public WikiItem(WikiHotEntity word) {
        this.itemType = TYPE_ENTRY;
        this.word = word;
    }

    public WikiItem(TeacherEntity teacher) {
        this.itemType = TYPE_ENTRY;
        this.teacher = teacher;
    }

    public WikiItem(CompanyDetailsEntity company) {
        this.itemType = TYPE_ENTRY;
        this.company = company;
    }

    public WikiItem(WiKiContentEntity content) {
        this.itemType = TYPE_ENTRY_CONTENT;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public WikiHotEntity getWord() {
        return word;
    }

    public WiKiContentEntity getContent() {
        return content;
    }

    public TeacherEntity getTeacher() {
        return teacher;
    }

    public CompanyDetailsEntity getCompany() {
        return company;
    }

}
