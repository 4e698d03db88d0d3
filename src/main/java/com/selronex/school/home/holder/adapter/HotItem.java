/*
 * Wraps one of three entity kinds for HotAdapter and records which constructor was used as the
 * item type. Each constructor sets exactly one entity field and its matching type, so the other
 * two getters return null for that item.
 */
package com.selronex.school.home.holder.adapter;

import com.selronex.school.course.content.bean.HomeCompanyEntity;
import com.selronex.school.course.content.bean.TeacherEntity;
import com.selronex.school.home.bean.WikiHotEntity;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HotItem implements MultiItemEntity {
    /**
     * Distinct values that HotAdapter uses as keys to choose a layout and a binding branch.
     */
    public static final int TYPE_COMPANY = 1;
    public static final int TYPE_MENTOR = 16;
    public static final int TYPE_POLICY = 256;
    /**
     * Set only by the constructors and never changed afterwards, so an item keeps its kind for its
     * whole life.
     */
    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    private TeacherEntity teacher;
    private HomeCompanyEntity company;
    private WikiHotEntity wiki;

    public HotItem(TeacherEntity teacher) {
        this.teacher = teacher;
        this.itemType = TYPE_MENTOR;
    }

    public HotItem(HomeCompanyEntity company) {
        this.company = company;
        this.itemType = TYPE_COMPANY;
    }

    public HotItem(WikiHotEntity wiki) {
        this.wiki = wiki;
        this.itemType = TYPE_POLICY;
    }

    public TeacherEntity getTeacher() {
        return teacher;
    }

    public HomeCompanyEntity getCompany() {
        return company;
    }

    public WikiHotEntity getWiki() {
        return wiki;
    }
}
