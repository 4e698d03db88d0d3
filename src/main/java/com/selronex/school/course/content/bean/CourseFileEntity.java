/*
 * One course material: title, link and modification time, made Parcelable so it can travel in an
 * Intent or Bundle. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order, title, url, time, because a Parcel stores no field names.
 */
package com.selronex.school.course.content.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * FileName: CourseFileEntity
 */
public class CourseFileEntity implements Parcelable {

    private String materialTitle;
    private String materialUrl;
    private long modifyTime;

    public String getMaterialTitle() {
        return materialTitle;
    }

    public void setMaterialTitle(String materialTitle) {
        this.materialTitle = materialTitle;
    }

    public String getMaterialUrl() {
        return materialUrl;
    }

    public void setMaterialUrl(String materialUrl) {
        this.materialUrl = materialUrl;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    @Override
    public int describeContents() {
        // Holds no file descriptors, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are carried through, since writeString and readString accept and return
        // null.
        dest.writeString(this.materialTitle);
        dest.writeString(this.materialUrl);
        dest.writeLong(this.modifyTime);
    }

    public CourseFileEntity() {
    }

    protected CourseFileEntity(Parcel in) {
        this.materialTitle = in.readString();
        this.materialUrl = in.readString();
        this.modifyTime = in.readLong();
    }

    /**
     * Android looks CREATOR up by name to rebuild instances. newArray only sizes an empty array.
     */
    public static final Parcelable.Creator<CourseFileEntity> CREATOR = new Parcelable.Creator<CourseFileEntity>() {
        @Override
        public CourseFileEntity createFromParcel(Parcel source) {
            return new CourseFileEntity(source);
        }

        @Override
        public CourseFileEntity[] newArray(int size) {
            return new CourseFileEntity[size];
        }
    };
}
