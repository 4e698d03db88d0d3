/*
 * Carries the review status of a certificate linked to a teacher: a numeric apply status and a
 * message to display. It is Parcelable, so it can be passed between Android components.
 */
package com.selronex.school.wiki.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 教师关联证书的审核状态
 */
public class CertStatus implements Parcelable {
    int applyStatus;
    String showMsg;

    public int getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getShowMsg() {
        return showMsg;
    }

    public void setShowMsg(String showMsg) {
        this.showMsg = showMsg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int is written first and then the string. The Parcel constructor reads them in the
        // same order, and changing one side without the other would mix up the values.
        dest.writeInt(this.applyStatus);
        dest.writeString(this.showMsg);
    }

    public CertStatus() {
    }

    protected CertStatus(Parcel in) {
        this.applyStatus = in.readInt();
        this.showMsg = in.readString();
    }

    /**
     * The static creator Android uses to rebuild instances from a Parcel and to allocate typed
     * arrays.
     */
    public static final Creator<CertStatus> CREATOR = new Creator<CertStatus>() {
        @Override
        public CertStatus createFromParcel(Parcel source) {
            return new CertStatus(source);
        }

        @Override
        public CertStatus[] newArray(int size) {
            return new CertStatus[size];
        }
    };
}
