/*
 * Describes a lecturer: id, name, head image, description, social duty, tags, course and follower
 * counts, a youFollow flag and a nested TeacherFansEntity. The class is Parcelable so it can be
 * passed between screens. writeToParcel writes the fields in one fixed order, the protected Parcel
 * constructor reads them back in exactly that order, and CREATOR connects the two for the
 * framework.
 */
package com.selronex.school.course.content.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * FileName: TeacherEntity
 */
public class TeacherEntity implements Parcelable {

    private String lecturerId;
    private String lecturerName;
    private String lecturerHeadImg;
    private String lecturerDes;
    private String socialDuty;
    private String tags;
    private int courseNum;
    private int followNum;
    private boolean youFollow;
    private TeacherFansEntity teacherFans;

    public String getLecturerId() {
        return lecturerId;
    }

    public void setLecturerId(String lecturerId) {
        this.lecturerId = lecturerId;
    }

    public String getLecturerName() {
        return lecturerName;
    }

    public void setLecturerName(String lecturerName) {
        this.lecturerName = lecturerName;
    }

    public String getLecturerHeadImg() {
        return lecturerHeadImg;
    }

    public void setLecturerHeadImg(String lecturerHeadImg) {
        this.lecturerHeadImg = lecturerHeadImg;
    }

    public String getLecturerDes() {
        return lecturerDes;
    }

    public void setLecturerDes(String lecturerDes) {
        this.lecturerDes = lecturerDes;
    }

    public String getSocialDuty() {
        return socialDuty;
    }

    public void setSocialDuty(String socialDuty) {
        this.socialDuty = socialDuty;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public int getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public boolean isYouFollow() {
        return youFollow;
    }

    public void setYouFollow(boolean youFollow) {
        this.youFollow = youFollow;
    }

    public TeacherFansEntity getTeacherFans() {
        return teacherFans;
    }

    public void setTeacherFans(TeacherFansEntity teacherFans) {
        this.teacherFans = teacherFans;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order in this method is the wire format. The Parcel constructor must read six
        // strings, then two ints, then the byte, then the nested object, or every later field is
        // misread.
        dest.writeString(this.lecturerId);
        dest.writeString(this.lecturerName);
        dest.writeString(this.lecturerHeadImg);
        dest.writeString(this.lecturerDes);
        dest.writeString(this.socialDuty);
        dest.writeString(this.tags);
        dest.writeInt(this.courseNum);
        dest.writeInt(this.followNum);
        // The flag is stored as one byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(this.youFollow ? (byte) 1 : (byte) 0);
        // writeParcelable records the class name of teacherFans along with its data, and a null
        // value round-trips as null.
        dest.writeParcelable(this.teacherFans, flags);
    }

    /**
     * No-argument constructor, used when the object is filled through setters rather than from a
     * Parcel.
     */
    public TeacherEntity() {
    }

    protected TeacherEntity(Parcel in) {
        this.lecturerId = in.readString();
        this.lecturerName = in.readString();
        this.lecturerHeadImg = in.readString();
        this.lecturerDes = in.readString();
        this.socialDuty = in.readString();
        this.tags = in.readString();
        this.courseNum = in.readInt();
        this.followNum = in.readInt();
        this.youFollow = in.readByte() != 0;
        // The class loader of TeacherFansEntity is passed so the framework can locate that class
        // when it rebuilds the nested object.
        this.teacherFans = in.readParcelable(TeacherFansEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<TeacherEntity> CREATOR = new Parcelable.Creator<TeacherEntity>() {
        @Override
        public TeacherEntity createFromParcel(Parcel source) {
            return new TeacherEntity(source);
        }

        @Override
        public TeacherEntity[] newArray(int size) {
            return new TeacherEntity[size];
        }
    };
}
