/*
 * Wraps one collected entry of one of several content kinds so a multi-type list adapter can
 * choose a layout per row through getItemType. Each setter stores its value and also sets the type
 * code, so whichever setter ran last decides the row type. Setters do not clear fields filled by
 * earlier setters, so a getter for another kind can still return an older value.
 */
package com.selronex.school.user.collect;

import com.selronex.school.course.content.bean.HomeCompanyEntity;
import com.selronex.school.course.content.bean.TeacherEntity;
import com.selronex.school.course.home.bean.ArticleEntity;
import com.selronex.school.course.home.bean.CourseEntity;
import com.selronex.school.home.bean.HomeInfoEntity;
import com.selronex.school.home.bean.WiKiContentEntity;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CollectItem implements MultiItemEntity {

    public static final int TYPE_TEXT = 1;
    public static final int TYPE_COURSE = 2;
    public static final int TYPE_ARTICLE = 3;
    public static final int TYPE_WIKI_CONTENT = 4;
    public static final int TYPE_HOME_INFO = 5;
    public static final int TYPE_HOME_INFO_ALT = 6;
    public static final int TYPE_TEACHER = 7;
    public static final int TYPE_COMPANY = 8;

    /**
     * Stays 0, which matches none of the type constants, until a setter is called.
     */
    private int type;

    private String text;

    private CourseEntity course;

    private ArticleEntity article;


    private WiKiContentEntity wikiContent;

    private HomeInfoEntity homeInfo;

    private TeacherEntity teacher;

    private HomeCompanyEntity company;

    /**
     * Marks the item as a text row; the same holds for each setter below, which pairs one payload
     * field with its type code.
     */
    public void setText(String content) {
        text = content;
        type = TYPE_TEXT;
    }

    public void setCourse(CourseEntity course) {
        type = TYPE_COURSE;
        this.course = course;
    }

    public void setArticle(ArticleEntity article) {
        type = TYPE_ARTICLE;
        this.article = article;
    }

    public void setWikiContent(WiKiContentEntity wikiContent) {
        type = TYPE_WIKI_CONTENT;
        this.wikiContent = wikiContent;
    }

    public void setHomeInfo(HomeInfoEntity homeInfo) {
        // An info type of 1 gives TYPE_HOME_INFO (5) and any other value gives TYPE_HOME_INFO_ALT
        // (6), so the same entity class can use two row layouts; a null argument throws
        // NullPointerException here.
        type = homeInfo.getInfoType() == 1 ? TYPE_HOME_INFO : TYPE_HOME_INFO_ALT;
        this.homeInfo = homeInfo;
    }

    public void setTeacher(TeacherEntity teacher) {
        type = TYPE_TEACHER;
        this.teacher = teacher;
    }

    public void setCompany(HomeCompanyEntity company) {
        type = TYPE_COMPANY;
        this.company = company;
    }

    /**
     * Returns the code set by the most recent setter, or 0 if no setter has run.
     */
    @Override
    public int getItemType() {
        return type;
    }


    public String getText() {
        return text;
    }

    public CourseEntity getCourse() {
        return course;
    }

    public ArticleEntity getArticle() {
        return article;
    }

    public WiKiContentEntity getWikiContent() {
        return wikiContent;
    }

    public HomeInfoEntity getHomeInfo() {
        return homeInfo;
    }

    public TeacherEntity getTeacher() {
        return teacher;
    }

    public HomeCompanyEntity getCompany() {
        return company;
    }
}
