/*
 * Holds one work entry and travels in an Intent as a Parcelable, as WorkListActivity uses it. The
 * parcel constructor reads the seven strings in the same order writeToParcel writes them: id,
 * jobType, companyName, post, joinTime, quitTime, workDes. Any change to one side has to be made
 * at the same position on the other.
 */
package com.selronex.school.user.info.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One work entry of a user's profile (my/info/work/*.do); joinTime and quitTime read "2018.7".
 */
public class WorkEntity implements Parcelable {

    private String id;
    private String jobType;
    private String companyName;
    private String post;
    private String joinTime;
    private String quitTime;
    private String workDes;

    /**
     * The empty constructor with setters lets an entry be filled one field at a time.
     */
    public WorkEntity() {
    }

    /**
     * All seven fields are strings, so a mismatched order gives no error and only moves values
     * between fields. Keep this order equal to writeToParcel.
     */
    protected WorkEntity(Parcel in) {
        id = in.readString();
        jobType = in.readString();
        companyName = in.readString();
        post = in.readString();
        joinTime = in.readString();
        quitTime = in.readString();
        workDes = in.readString();
    }

    /**
     * Needed by getParcelableArrayListExtra to rebuild the list that WorkListActivity reads.
     */
    public static final Creator<WorkEntity> CREATOR = new Creator<WorkEntity>() {
        @Override
        public WorkEntity createFromParcel(Parcel in) {
            return new WorkEntity(in);
        }

        @Override
        public WorkEntity[] newArray(int size) {
            return new WorkEntity[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public String getQuitTime() {
        return quitTime;
    }

    public void setQuitTime(String quitTime) {
        this.quitTime = quitTime;
    }

    public String getWorkDes() {
        return workDes;
    }

    public void setWorkDes(String workDes) {
        this.workDes = workDes;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the constructor's read order, so new fields go at the same position in both.
        dest.writeString(id);
        dest.writeString(jobType);
        dest.writeString(companyName);
        dest.writeString(post);
        dest.writeString(joinTime);
        dest.writeString(quitTime);
        dest.writeString(workDes);
    }
}
