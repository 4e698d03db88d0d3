/*
 * Holds one course as parsed from JSON by fastjson, together with its lecturer, lesson lists, live
 * sessions, learning progress and materials. Most fields bind by name, while @JSONField renames
 * map JSON keys such as "preHourArray" or "lecturer" onto fields with different names. The home
 * adapters read its title, cover, tag, description and two counts to draw course cards.
 */
package com.selronex.school.course.home.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.selronex.school.course.content.bean.BuyConfirmEntity;
import com.selronex.school.course.content.bean.CourseFileEntity;
import com.selronex.school.course.content.bean.CourseLiveEntity;
import com.selronex.school.course.content.bean.LearnProEntity;
import com.selronex.school.course.content.bean.LessonEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页课程
 */

public class CourseEntity {

    private long courseId;
    private long lecturerId;
    private String courseTitle;
    /**
     * Both home course adapters pass this to ImageLoader as the image source.
     */
    private String courseCoverImg;
    private int tagId;
    /**
     * Handed to AppUtils.setCourseTag to style the tag view on course cards.
     */
    private String tagName;
    private String subtitle;
    private String partnerCompany;
    /**
     * The fee is kept as a string, so no numeric parsing happens here.
     */
    private String courseFee;
    private int courseHours;
    private String courseDes;
    private int courseStatus;
    /**
     * CourseAdapter shows this as the sign-up count, next to collectionNum as the follow count.
     */
    private int orderNum;
    private int auditStatus;
    private long createTime;
    private long modifyTime;
    private int collectionNum;
    private String coursePoster;
    private int courseType;
    /**
     * Unlike the renamed lists below, this has no default, so it is null when the JSON omits it.
     */
    private List<CourseFileEntity> materials;

    /**
     * Filled from "preHourArray". It starts as an empty list, so when the key is absent,
     * getBeforeLearns returns an empty list rather than null.
     */
    @JSONField(name = "preHourArray")
    private List<LearnProEntity> beforeLearns = new ArrayList<>();
    /**
     * Filled from "todayHour". It has no default, so it stays null when that key is missing.
     */
    @JSONField(name = "todayHour")
    private LearnProEntity nextLearn;

    /**
     * Filled from "preLiveArray". It starts empty, so a missing key leaves an empty list.
     */
    @JSONField(name = "preLiveArray")
    private List<CourseLiveEntity> beforeLive = new ArrayList<>();
    /**
     * Filled from "nextLiveArray", with the same empty default.
     */
    @JSONField(name = "nextLiveArray")
    private List<CourseLiveEntity> nextLive = new ArrayList<>();

    /**
     * The JSON "lecturer" object is parsed into a BuyConfirmEntity and stored as buyConfirm.
     */
    @JSONField(name = "lecturer")
    private BuyConfirmEntity buyConfirm;

    /**
     * Both lesson lists start as null and stay null when the JSON leaves them out.
     */
    private List<LessonEntity> vodLessons;
    private List<LessonEntity> liveLessons;


    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public long getLecturerId() {
        return lecturerId;
    }

    public void setLecturerId(long lecturerId) {
        this.lecturerId = lecturerId;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public String getCourseCoverImg() {
        return courseCoverImg;
    }

    public void setCourseCoverImg(String courseCoverImg) {
        this.courseCoverImg = courseCoverImg;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getPartnerCompany() {
        return partnerCompany;
    }

    public void setPartnerCompany(String partnerCompany) {
        this.partnerCompany = partnerCompany;
    }

    public String getCourseFee() {
        return courseFee;
    }

    public void setCourseFee(String courseFee) {
        this.courseFee = courseFee;
    }

    public int getCourseHours() {
        return courseHours;
    }

    public void setCourseHours(int courseHours) {
        this.courseHours = courseHours;
    }

    public String getCourseDes() {
        return courseDes;
    }

    public void setCourseDes(String courseDes) {
        this.courseDes = courseDes;
    }

    public int getCourseStatus() {
        return courseStatus;
    }

    public void setCourseStatus(int courseStatus) {
        this.courseStatus = courseStatus;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getCollectionNum() {
        return collectionNum;
    }

    public void setCollectionNum(int collectionNum) {
        this.collectionNum = collectionNum;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getCoursePoster() {
        return coursePoster;
    }

    public void setCoursePoster(String coursePoster) {
        this.coursePoster = coursePoster;
    }

    /**
     * Returns the held list itself, so any changes a caller makes to it alter this entity.
     */
    public List<LearnProEntity> getBeforeLearns() {
        return beforeLearns;
    }

    /**
     * Passing null here replaces the empty default, after which getBeforeLearns can return null.
     */
    public void setBeforeLearns(List<LearnProEntity> beforeLearns) {
        this.beforeLearns = beforeLearns;
    }

    public LearnProEntity getNextLearn() {
        return nextLearn;
    }

    public void setNextLearn(LearnProEntity nextLearn) {
        this.nextLearn = nextLearn;
    }

    public List<CourseLiveEntity> getBeforeLive() {
        return beforeLive;
    }

    public void setBeforeLive(List<CourseLiveEntity> beforeLive) {
        this.beforeLive = beforeLive;
    }

    public List<CourseLiveEntity> getNextLive() {
        return nextLive;
    }

    public void setNextLive(List<CourseLiveEntity> nextLive) {
        this.nextLive = nextLive;
    }

    public BuyConfirmEntity getBuyConfirm() {
        return buyConfirm;
    }

    public void setBuyConfirm(BuyConfirmEntity buyConfirm) {
        this.buyConfirm = buyConfirm;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    /**
     * Can return null, since liveLessons has no default.
     */
    public List<LessonEntity> getLiveLessons() {
        return liveLessons;
    }

    public void setLiveLessons(List<LessonEntity> liveLessons) {
        this.liveLessons = liveLessons;
    }

    public List<LessonEntity> getVodLessons() {
        return vodLessons;
    }

    public void setVodLessons(List<LessonEntity> vodLessons) {
        this.vodLessons = vodLessons;
    }

    public List<CourseFileEntity> getMaterials() {
        return materials;
    }

    public void setMaterials(List<CourseFileEntity> materials) {
        this.materials = materials;
    }
}
