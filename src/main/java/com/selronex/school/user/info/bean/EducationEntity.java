/*
 * Holds one education entry and can travel in an Intent as a Parcelable, as EducationListActivity
 * uses it. The parcel constructor reads the five strings in exactly the order writeToParcel writes
 * them: id, education, schoolName, timePart, eduDes. Both sides must change together.
 */
package com.selronex.school.user.info.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One education entry of a user's profile (my/info/edu/*.do); timePart reads "2014-2018".
 */
public class EducationEntity implements Parcelable {

    private String id;
    private String education;
    private String schoolName;
    private String timePart;
    private String eduDes;

    /**
     * The empty constructor plus the setters let an entry be built one field at a time.
     */
    public EducationEntity() {
    }

    /**
     * Reads must follow the write order. Every field is a String, so swapping two lines would put
     * each value in the other's field without any error.
     */
    protected EducationEntity(Parcel in) {
        id = in.readString();
        education = in.readString();
        schoolName = in.readString();
        timePart = in.readString();
        eduDes = in.readString();
    }

    /**
     * CREATOR is what lets getParcelableArrayListExtra rebuild the list on the receiving side.
     */
    public static final Creator<EducationEntity> CREATOR = new Creator<EducationEntity>() {
        @Override
        public EducationEntity createFromParcel(Parcel in) {
            return new EducationEntity(in);
        }

        @Override
        public EducationEntity[] newArray(int size) {
            return new EducationEntity[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getTimePart() {
        return timePart;
    }

    public void setTimePart(String timePart) {
        this.timePart = timePart;
    }

    public String getEduDes() {
        return eduDes;
    }

    public void setEduDes(String eduDes) {
        this.eduDes = eduDes;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the parcel constructor's order, so a new field has to be added at the same
        // position in both.
        dest.writeString(id);
        dest.writeString(education);
        dest.writeString(schoolName);
        dest.writeString(timePart);
        dest.writeString(eduDes);
    }
}
