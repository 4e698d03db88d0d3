/*
 * Holds one home banner entry and lets Android pass it between components as a Parcel.
 * writeToParcel and the Parcel constructor handle the same eleven fields in one fixed order, and
 * CREATOR connects them for the framework.
 */
package com.selronex.school.course.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首页轮播图
 */

public class BannerEntity implements Parcelable {

    /**
     * Android looks up this static CREATOR to rebuild instances. createFromParcel hands the parcel
     * to the protected constructor, and newArray only sizes an empty array.
     */
    public static final Creator<BannerEntity> CREATOR = new Creator<BannerEntity>() {
        @Override
        public BannerEntity createFromParcel(Parcel source) {
            return new BannerEntity(source);
        }

        @Override
        public BannerEntity[] newArray(int size) {
            return new BannerEntity[size];
        }
    };

    private int billboardId;
    private int positionNo;
    private int adType;
    private String adTitle;
    private String adImg;
    private String adLink;
    private String outId;
    private String adDes;
    private long createTime;
    private long modifyTime;
    /**
     * bgColor is kept as text, not as a parsed colour value.
     */
    private String bgColor;

    public int getBillboardId() {
        return billboardId;
    }

    public void setBillboardId(int billboardId) {
        this.billboardId = billboardId;
    }

    public int getPositionNo() {
        return positionNo;
    }

    public void setPositionNo(int positionNo) {
        this.positionNo = positionNo;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public String getAdImg() {
        return adImg;
    }

    public void setAdImg(String adImg) {
        this.adImg = adImg;
    }

    public String getAdLink() {
        return adLink;
    }

    public void setAdLink(String adLink) {
        this.adLink = adLink;
    }

    public String getOutId() {
        return outId;
    }

    public void setOutId(String outId) {
        this.outId = outId;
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

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getAdDes() {
        return adDes;
    }

    public void setAdDes(String adDes) {
        this.adDes = adDes;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: the three ints, then five strings ending with adDes,
        // then both longs, then bgColor. Adding, removing or reordering a field needs the
        // identical change in the Parcel constructor, or later values are read into the wrong
        // fields.
        dest.writeInt(this.billboardId);
        dest.writeInt(this.positionNo);
        dest.writeInt(this.adType);
        dest.writeString(this.adTitle);
        dest.writeString(this.adImg);
        dest.writeString(this.adLink);
        dest.writeString(this.outId);
        dest.writeString(this.adDes);
        dest.writeLong(this.createTime);
        dest.writeLong(this.modifyTime);
        dest.writeString(this.bgColor);
    }

    /**
     * Leaves ints and longs at 0 and strings at null until setters fill them.
     */
    public BannerEntity() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. A null string written
     * earlier comes back as null.
     */
    protected BannerEntity(Parcel in) {
        this.billboardId = in.readInt();
        this.positionNo = in.readInt();
        this.adType = in.readInt();
        this.adTitle = in.readString();
        this.adImg = in.readString();
        this.adLink = in.readString();
        this.outId = in.readString();
        this.adDes = in.readString();
        this.createTime = in.readLong();
        this.modifyTime = in.readLong();
        this.bgColor = in.readString();
    }
}
