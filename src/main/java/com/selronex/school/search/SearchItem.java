/*
 * Wraps one row of the search list as a tagged value: each constructor sets the type constant and
 * the single payload for that type, leaving the other payload fields null. getItemType reports the
 * tag to the multi-type adapter, which then reads only the getter that matches it. The no-argument
 * constructor makes a divider row with no payload, and the String constructor makes a section
 * title.
 */
package com.selronex.school.search;

import com.selronex.school.course.content.bean.TeacherEntity;
import com.selronex.school.course.home.bean.ArticleEntity;
import com.selronex.school.course.home.bean.CourseEntity;
import com.selronex.school.home.bean.WiKiContentEntity;
import com.selronex.school.wiki.fragment.bean.CompanyDetailsEntity;
import com.selronex.school.wiki.policy.bean.PolicyEntity;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SearchItem implements MultiItemEntity {

    /**
     * These values serve as RecyclerView view types and must stay distinct, since SearchAdapter
     * maps each one to its own layout.
     */
    public static final int TYPE_DIVIDER = 0;
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_COURSE = 2;
    public static final int TYPE_ARTICLE = 3;
    public static final int TYPE_POLICY = 4;
    public static final int TYPE_COMPANY = 5;
    public static final int TYPE_TEACHER = 6;
    public static final int TYPE_CONTENT = 7;

    /**
     * Set once in a constructor and never changed, as no setter exists.
     */
    private int itemType;

    private TeacherEntity teacherEntity;

    private ArticleEntity articleEntity;

    private CourseEntity courseEntity;

    private WiKiContentEntity wikiContentEntity;

    private CompanyDetailsEntity companyEntity;

    private PolicyEntity policyEntity;

    private String title;

    public SearchItem(CourseEntity item) {
        itemType = TYPE_COURSE;
        courseEntity = item;
    }

    public SearchItem(ArticleEntity item) {
        itemType = TYPE_ARTICLE;
        articleEntity = item;
    }

    public SearchItem(PolicyEntity item) {
        itemType = TYPE_POLICY;
        policyEntity = item;
    }


    public SearchItem(CompanyDetailsEntity item) {
        itemType = TYPE_COMPANY;
        companyEntity = item;
    }

    public SearchItem(TeacherEntity item) {
        itemType = TYPE_TEACHER;
        teacherEntity = item;
    }

    /**
     * A String argument always makes a title row, whose text convert shows in tv_title.
     */
    public SearchItem(String item) {
        itemType = TYPE_TITLE;
        title = item;
    }

    public SearchItem(WiKiContentEntity item) {
        itemType = TYPE_CONTENT;
        wikiContentEntity = item;
    }

    /**
     * Divider rows carry no payload, and every getter returns null for them.
     */
    public SearchItem() {
        itemType = TYPE_DIVIDER;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public CourseEntity getCourseEntity() {
        return courseEntity;
    }

    public ArticleEntity getArticleEntity() {
        return articleEntity;
    }

    public PolicyEntity getPolicyEntity() {
        return policyEntity;
    }

    public CompanyDetailsEntity getCompanyEntity() {
        return companyEntity;
    }

    public WiKiContentEntity getWikiContentEntity() {
        return wikiContentEntity;
    }

    public TeacherEntity getTeacherEntity() {
        return teacherEntity;
    }

    public String getTitle() {
        return title;
    }
}
