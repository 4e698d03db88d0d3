/*
 * Carries a teacher's fan count, total read count, enrollment count and create and modify
 * timestamps, and passes them between Android components as a Parcelable. It writes three ints
 * then two longs and reads them back in the same order.
 */
package com.selronex.school.course.content.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * FileName: TeacherFansEntity
 */
public class TeacherFansEntity implements Parcelable {

    /**
     * The three counts are ints, so each tops out at Integer.MAX_VALUE; the timestamps are longs.
     */
    private int fansNum;
    private int totalReadNum;

    private int totalEnrollNum;//报名人数
    private long createTime;
    private long modifyTime;


    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getTotalReadNum() {
        return totalReadNum;
    }

    public void setTotalReadNum(int totalReadNum) {
        this.totalReadNum = totalReadNum;
    }

    public int getTotalEnrollNum() {
        return totalEnrollNum;
    }

    public void setTotalEnrollNum(int totalEnrollNum) {
        this.totalEnrollNum = totalEnrollNum;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout is three ints followed by two longs. The Parcel constructor must read the
        // same types in the same order; reading fansNum with readLong, for example, would consume
        // both fansNum's and totalReadNum's four bytes as one value.
        dest.writeInt(this.fansNum);
        dest.writeInt(this.totalReadNum);
        dest.writeInt(this.totalEnrollNum);
        dest.writeLong(this.createTime);
        dest.writeLong(this.modifyTime);
    }

    /**
     * All fields start at 0 until set. No field is nullable, so every instance parcels to the same
     * 28 bytes: three 4-byte ints plus two 8-byte longs.
     */
    public TeacherFansEntity() {
    }

    protected TeacherFansEntity(Parcel in) {
        this.fansNum = in.readInt();
        this.totalReadNum = in.readInt();
        this.totalEnrollNum = in.readInt();
        this.createTime = in.readLong();
        this.modifyTime = in.readLong();
    }

    /**
     * Android finds this field by the name CREATOR; createFromParcel rebuilds through the
     * protected constructor, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<TeacherFansEntity> CREATOR = new Parcelable.Creator<TeacherFansEntity>() {
        @Override
        public TeacherFansEntity createFromParcel(Parcel source) {
            return new TeacherFansEntity(source);
        }

        @Override
        public TeacherFansEntity[] newArray(int size) {
            return new TeacherFansEntity[size];
        }
    };
}
