/*
 * Parcelable data holder for a job opening. writeToParcel writes the name and then the salary, and
 * the Parcel constructor reads them back in that same order. CREATOR is what the platform uses to
 * rebuild single objects and arrays.
 */
package com.selronex.school.wiki.company.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One job opening of a company: name and salary text. Parcelable so the list can be handed to
 * CompanyBottomDialog in its arguments.
 */
public class CompanyJobEntity implements Parcelable {
    private String jobName;
    private String jobSalary;

    /**
     * Leaves both fields null, for code that fills the object through the setters.
     */
    public CompanyJobEntity() {
    }

    /**
     * The reads must match writeToParcel field for field. A new field has to go in the same
     * position in both methods, or every later value shifts by one.
     */
    protected CompanyJobEntity(Parcel in) {
        jobName = in.readString();
        jobSalary = in.readString();
    }

    public static final Creator<CompanyJobEntity> CREATOR = new Creator<CompanyJobEntity>() {
        @Override
        public CompanyJobEntity createFromParcel(Parcel in) {
            return new CompanyJobEntity(in);
        }

        @Override
        public CompanyJobEntity[] newArray(int size) {
            return new CompanyJobEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(jobName);
        dest.writeString(jobSalary);
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getJobSalary() {
        return jobSalary;
    }

    public void setJobSalary(String jobSalary) {
        this.jobSalary = jobSalary;
    }
}
