/*
 * Wraps one block of a teacher's content for a multi-type list. The block holds either courses,
 * articles or open courses, and getItemType tells the list which kind it is. The id is fixed at
 * construction; the article and course helpers pass it to their page requests.
 */
package com.selronex.school.wiki.teacher.bean;

import com.selronex.school.course.home.bean.ArticleEntity;
import com.selronex.school.course.home.bean.CourseEntity;
import com.selronex.school.home.bean.OpenCourseEntity;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Description: 教师的教学内容，包括课程、文章等
 */
public class TeacherContentEntity implements MultiItemEntity {

    /**
     * Stays 0 until a setter runs. setCourseEntity sets 1, setArticleEntity sets 2 and
     * setOpenEntity sets 3. If more than one setter is called, every list is kept but the type
     * comes from the last call.
     */
    private int mType;

    private String mId;

    private List<CourseEntity> mCourseEntity;

    private List<ArticleEntity> mArticleEntity;

    private List<OpenCourseEntity> mOpenEntity;

    public TeacherContentEntity(String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }

    public void setCourseEntity(List<CourseEntity> courseEntity) {
        mType = 1;
        mCourseEntity = courseEntity;
    }

    public void setArticleEntity(List<ArticleEntity> articleEntity) {
        mType = 2;
        mArticleEntity = articleEntity;
    }

    public void setOpenEntity(List<OpenCourseEntity> openEntity) {
        mType = 3;
        mOpenEntity = openEntity;
    }

    public List<CourseEntity> getCourseEntity() {
        return mCourseEntity;
    }

    public List<ArticleEntity> getArticleEntity() {
        return mArticleEntity;
    }

    public List<OpenCourseEntity> getOpenEntity() {
        return mOpenEntity;
    }

    @Override
    public int getItemType() {
        return mType;
    }
}
