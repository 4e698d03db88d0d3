/*
 * Bundles a lecturer's name, phone, description and head image with a course's id, title, fee and
 * day id, and carries them between Android components as a Parcelable. Callers fill it through the
 * setters. writeToParcel flattens the eight fields into a Parcel, and CREATOR rebuilds a new
 * instance through the Parcel constructor. That constructor must read the fields back in the same
 * order and with the same types.
 */
package com.selronex.school.course.content.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * FileName: BuyConfirmEntity
 */
public class BuyConfirmEntity implements Parcelable {

    private String lecturerName;
    private String lecturerPhone;
    private String lecturerDes;
    private String lecturerHeadImg;

    /**
     * Both ids are longs and go through writeLong/readLong. The fee is kept as a String, so no
     * number parsing or rounding happens in this class.
     */
    private long courseId;
    private String courseTitle;
    private String courseFee;
    private long courseDayId;

    public String getLecturerName() {
        return lecturerName;
    }

    public void setLecturerName(String lecturerName) {
        this.lecturerName = lecturerName;
    }

    public String getLecturerPhone() {
        return lecturerPhone;
    }

    public void setLecturerPhone(String lecturerPhone) {
        this.lecturerPhone = lecturerPhone;
    }

    public String getLecturerDes() {
        return lecturerDes;
    }

    public void setLecturerDes(String lecturerDes) {
        this.lecturerDes = lecturerDes;
    }

    public String getLecturerHeadImg() {
        return lecturerHeadImg;
    }

    public void setLecturerHeadImg(String lecturerHeadImg) {
        this.lecturerHeadImg = lecturerHeadImg;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public String getCourseFee() {
        return courseFee;
    }

    public void setCourseFee(String courseFee) {
        this.courseFee = courseFee;
    }

    public long getCourseDayId() {
        return courseDayId;
    }

    public void setCourseDayId(long courseDayId) {
        this.courseDayId = courseDayId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the parcel format: four strings, a long, two strings, then a long.
     * Reordering any line without changing the Parcel constructor to match shifts every later
     * field, e.g. a string would be read where courseId's long was written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.lecturerName);
        dest.writeString(this.lecturerPhone);
        dest.writeString(this.lecturerDes);
        dest.writeString(this.lecturerHeadImg);
        dest.writeLong(this.courseId);
        dest.writeString(this.courseTitle);
        dest.writeString(this.courseFee);
        dest.writeLong(this.courseDayId);
    }

    /**
     * Strings start null and both ids start at 0 until the setters run; a null string is written
     * by writeString and comes back as null from readString.
     */
    public BuyConfirmEntity() {
    }

    protected BuyConfirmEntity(Parcel in) {
        this.lecturerName = in.readString();
        this.lecturerPhone = in.readString();
        this.lecturerDes = in.readString();
        this.lecturerHeadImg = in.readString();
        this.courseId = in.readLong();
        this.courseTitle = in.readString();
        this.courseFee = in.readString();
        this.courseDayId = in.readLong();
    }

    /**
     * Android finds this public static final field by the name CREATOR when unparcelling, so it
     * must keep that name; newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<BuyConfirmEntity> CREATOR = new Parcelable.Creator<BuyConfirmEntity>() {
        @Override
        public BuyConfirmEntity createFromParcel(Parcel source) {
            return new BuyConfirmEntity(source);
        }

        @Override
        public BuyConfirmEntity[] newArray(int size) {
            return new BuyConfirmEntity[size];
        }
    };
}
