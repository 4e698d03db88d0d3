/*
 * Holds one circle, parsed from JSON lists and passed between screens. Parcel writes and reads use
 * the same fixed order: id, name, cover, then the follow flag as a byte. Any new field must be
 * added at the same place in both the constructor and writeToParcel.
 */
package com.selronex.school.social.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A circle (group): id, name, cover and whether the current user follows it. Parcelable so a list
 * of circles can travel in CircleBottomDialog's arguments.
 */
public class SocialCircleEntry implements Parcelable {
    private String groupId;
    private String groupName;
    private String groupCover;
    private boolean youFollow;

    public SocialCircleEntry() {
    }

    /**
     * The read order must mirror writeToParcel exactly, or fields shift into each other.
     */
    protected SocialCircleEntry(Parcel in) {
        groupId = in.readString();
        groupName = in.readString();
        groupCover = in.readString();
        // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
        youFollow = in.readByte() != 0;
    }

    /**
     * Parcelable requires this static CREATOR to rebuild entries and arrays from a Parcel.
     */
    public static final Creator<SocialCircleEntry> CREATOR = new Creator<SocialCircleEntry>() {
        @Override
        public SocialCircleEntry createFromParcel(Parcel in) {
            return new SocialCircleEntry(in);
        }

        @Override
        public SocialCircleEntry[] newArray(int size) {
            return new SocialCircleEntry[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupId);
        dest.writeString(groupName);
        dest.writeString(groupCover);
        dest.writeByte((byte) (youFollow ? 1 : 0));
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupCover() {
        return groupCover;
    }

    public void setGroupCover(String groupCover) {
        this.groupCover = groupCover;
    }

    public boolean isYouFollow() {
        return youFollow;
    }

    public void setYouFollow(boolean youFollow) {
        this.youFollow = youFollow;
    }
}
