/*
 * Holds one member's id, nickname and head-image address, and makes the object Parcelable so it
 * can be passed between screens. writeToParcel writes the three strings in a fixed order. CREATOR
 * rebuilds an object by handing the Parcel to the protected constructor, which reads the strings
 * back in that same order.
 */
package com.selronex.school.course.content.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * FileName: MembersEntity
 */
public class MembersEntity implements Parcelable {

    private String userId;
    private String nickName;
    private String userHeadImg;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor; reordering
        // only one side swaps field values on the receiving end.
        dest.writeString(this.userId);
        dest.writeString(this.nickName);
        dest.writeString(this.userHeadImg);
    }

    public MembersEntity() {
    }

    protected MembersEntity(Parcel in) {
        this.userId = in.readString();
        this.nickName = in.readString();
        this.userHeadImg = in.readString();
    }

    public static final Parcelable.Creator<MembersEntity> CREATOR = new Parcelable.Creator<MembersEntity>() {
        @Override
        public MembersEntity createFromParcel(Parcel source) {
            return new MembersEntity(source);
        }

        @Override
        public MembersEntity[] newArray(int size) {
            return new MembersEntity[size];
        }
    };
}
