/*
 * A job with an id, a name and an applied flag, made Parcelable so it can be passed between
 * screens; JobApplyClickListener posts instances of it on EventBus. Fields are written and read in
 * the order id, name, apply.
 */
package com.selronex.school.course.content.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * FileName: JobEntity
 */
public class JobEntity implements Parcelable {

    private String jobId;
    private String jobName;
    private boolean apply;

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public boolean isApply() {
        return apply;
    }

    public void setApply(boolean apply) {
        this.apply = apply;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.jobId);
        dest.writeString(this.jobName);
        // The flag is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.apply ? (byte) 1 : (byte) 0);
    }

    public JobEntity() {
    }

    protected JobEntity(Parcel in) {
        this.jobId = in.readString();
        this.jobName = in.readString();
        // Any non-zero byte reads back as true.
        this.apply = in.readByte() != 0;
    }

    public static final Parcelable.Creator<JobEntity> CREATOR = new Parcelable.Creator<JobEntity>() {
        @Override
        public JobEntity createFromParcel(Parcel source) {
            return new JobEntity(source);
        }

        @Override
        public JobEntity[] newArray(int size) {
            return new JobEntity[size];
        }
    };
}
