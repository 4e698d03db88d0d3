/*
 * Describes a company through its profile text, size, city, logo, funding, industry, follow data
 * and tags, plus a list of JobEntity items, and moves it between Android components as a
 * Parcelable. The expanded flag sits beside the data fields and is parcelled too, so a rebuilt
 * copy keeps its expanded state. writeToParcel and the Parcel constructor mirror each other field
 * for field. The nested jobs list is written through JobEntity's own Parcelable code and read back
 * with JobEntity.CREATOR.
 */
package com.selronex.school.course.content.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.selronex.school.utils.AppUtils;

import java.util.ArrayList;

/**
 * FileName: HomeCompanyEntity
 */
public class HomeCompanyEntity implements Parcelable {

    /**
     * The id, follow count and follow flag are all kept as Strings; only companySize and jobNum
     * are ints.
     */
    private String companyId;
    private String companyName;
    private String companyIntro;
    private String companyWebsite;
    private int companySize;
    private String companyCity;
    private boolean expanded;
    private String companyLogo;
    /**
     * jobs and jobNum are set independently, and nothing in this class keeps jobNum equal to
     * jobs.size().
     */
    private ArrayList<JobEntity> jobs;
    private int jobNum;
    private String companyFinance;
    private String companyIndustry;
    private String followNum;
    private String youFollow;
    private String tags;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyIntro() {
        return companyIntro;
    }

    public void setCompanyIntro(String companyIntro) {
        this.companyIntro = companyIntro;
    }

    public String getCompanyWebsite() {
        return companyWebsite;
    }

    public void setCompanyWebsite(String companyWebsite) {
        this.companyWebsite = companyWebsite;
    }

    /**
     * Returns the String that AppUtils.emptyText produces from the stored int, not the int itself.
     * The getter's type therefore differs from setCompanySize's parameter, and the raw int cannot
     * be read back through a getter.
     */
    public String getCompanySize() {
        return AppUtils.emptyText(companySize);
    }

    public void setCompanySize(int companySize) {
        this.companySize = companySize;
    }

    public String getCompanyCity() {
        return companyCity;
    }

    public void setCompanyCity(String companyCity) {
        this.companyCity = companyCity;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public ArrayList<JobEntity> getJobs() {
        return jobs;
    }

    public void setJobs(ArrayList<JobEntity> jobs) {
        this.jobs = jobs;
    }

    public int getJobNum() {
        return jobNum;
    }

    public void setJobNum(int jobNum) {
        this.jobNum = jobNum;
    }

    public String getCompanyFinance() {
        return companyFinance;
    }

    public void setCompanyFinance(String companyFinance) {
        this.companyFinance = companyFinance;
    }

    public String getCompanyIndustry() {
        return companyIndustry;
    }

    public void setCompanyIndustry(String companyIndustry) {
        this.companyIndustry = companyIndustry;
    }

    public String getFollowNum() {
        return followNum;
    }

    public void setFollowNum(String followNum) {
        this.followNum = followNum;
    }

    public String getYouFollow() {
        return youFollow;
    }

    public void setYouFollow(String youFollow) {
        this.youFollow = youFollow;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.companyId);
        dest.writeString(this.companyName);
        dest.writeString(this.companyIntro);
        dest.writeString(this.companyWebsite);
        dest.writeInt(this.companySize);
        dest.writeString(this.companyCity);
        // The flag is written as one byte, 1 for true and 0 for false; the constructor turns any
        // non-zero byte back into true.
        dest.writeByte(this.expanded ? (byte) 1 : (byte) 0);
        dest.writeString(this.companyLogo);
        // writeTypedList writes the element count followed by each JobEntity, or -1 for a null
        // list. createTypedArrayList turns -1 back into null, so an unset jobs list stays null
        // after the round trip, and an empty list comes back empty.
        dest.writeTypedList(this.jobs);
        dest.writeInt(jobNum);
        dest.writeString(this.companyFinance);
        dest.writeString(this.companyIndustry);
        dest.writeString(this.followNum);
        dest.writeString(this.youFollow);
        dest.writeString(this.tags);
    }

    public HomeCompanyEntity() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Adding a field to one method but not the
     * other misaligns every value after it, e.g. companyCity's string would be read where
     * companySize's int was written.
     */
    protected HomeCompanyEntity(Parcel in) {
        this.companyId = in.readString();
        this.companyName = in.readString();
        this.companyIntro = in.readString();
        this.companyWebsite = in.readString();
        this.companySize = in.readInt();
        this.companyCity = in.readString();
        this.expanded = in.readByte() != 0;
        this.companyLogo = in.readString();
        this.jobs = in.createTypedArrayList(JobEntity.CREATOR);
        this.jobNum = in.readInt();
        this.companyFinance = in.readString();
        this.companyIndustry = in.readString();
        this.followNum = in.readString();
        this.youFollow = in.readString();
        this.tags = in.readString();
    }

    /**
     * Android locates this field by the name CREATOR to unparcel the type. HomeCompanyEntity is
     * rebuilt through the protected constructor, and newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<HomeCompanyEntity> CREATOR = new Parcelable.Creator<HomeCompanyEntity>() {
        @Override
        public HomeCompanyEntity createFromParcel(Parcel source) {
            return new HomeCompanyEntity(source);
        }

        @Override
        public HomeCompanyEntity[] newArray(int size) {
            return new HomeCompanyEntity[size];
        }
    };
}
