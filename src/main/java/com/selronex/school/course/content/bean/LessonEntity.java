/*
 * Holds one lesson of a course and passes it between Android components as a Parcelable. It
 * carries type and status codes, title and time, streaming and class addresses, video ids and
 * status, a share link, a view count, a sign-in flag and a VideoAuthEntity. isAuthVideo is the
 * only derived value and is computed from lessonStatus alone. writeToParcel and the Parcel
 * constructor must stay in the same order with matching types.
 */
package com.selronex.school.course.content.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * FileName: LessonEntity
 */
public class LessonEntity implements Parcelable {

    /**
     * Integer codes for the lessonType int. lessonType is a plain int, so any other value passed
     * to the setter or read from a parcel is stored unchanged.
     */
    public static final int LIVE = 1;
    public static final int record = 2;

    private String id;
    private String courseId;
    private int lessonType;
    private String lessonTitle;
    private long lessonTime;
    private String streamUrl;
    private String streamKey;
    private String classUrl;
    private String vodVideoId;
    /**
     * A boxed Integer, so an absent status can be null rather than 0. For the same reason it is
     * parcelled with writeValue/readValue instead of writeInt/readInt.
     */
    private Integer videoStatus;
    private String shareUrl;
    private long createTime;
    private long modifyTime;
    private String appId;
    private long pv;
    private boolean youSignIn;
    private String videoId;

    /**
     * isAuthVideo returns true for one value of this int and false for every other; e.g. a
     * lessonStatus of 2 gives false.
     */
    private int lessonStatus;
    private VideoAuthEntity playAuthObj;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public int getLessonType() {
        return lessonType;
    }

    public void setLessonType(int lessonType) {
        this.lessonType = lessonType;
    }

    public String getLessonTitle() {
        return lessonTitle;
    }

    public void setLessonTitle(String lessonTitle) {
        this.lessonTitle = lessonTitle;
    }

    public long getLessonTime() {
        return lessonTime;
    }

    public void setLessonTime(long lessonTime) {
        this.lessonTime = lessonTime;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public String getStreamKey() {
        return streamKey;
    }

    public void setStreamKey(String streamKey) {
        this.streamKey = streamKey;
    }

    public String getClassUrl() {
        return classUrl;
    }

    public void setClassUrl(String classUrl) {
        this.classUrl = classUrl;
    }

    public String getVodVideoId() {
        return vodVideoId;
    }

    public void setVodVideoId(String vodVideoId) {
        this.vodVideoId = vodVideoId;
    }

    public Integer getVideoStatus() {
        return videoStatus;
    }

    public void setVideoStatus(Integer videoStatus) {
        this.videoStatus = videoStatus;
    }


    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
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

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public long getPv() {
        return pv;
    }

    public void setPv(long pv) {
        this.pv = pv;
    }

    public boolean isYouSignIn() {
        return youSignIn;
    }

    public void setYouSignIn(boolean youSignIn) {
        this.youSignIn = youSignIn;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public int getLessonStatus() {
        return lessonStatus;
    }

    public void setLessonStatus(int lessonStatus) {
        this.lessonStatus = lessonStatus;
    }

    public VideoAuthEntity getPlayAuthObj() {
        return playAuthObj;
    }

    public void setPlayAuthObj(VideoAuthEntity playAuthObj) {
        this.playAuthObj = playAuthObj;
    }

    /**
     * 是否为认证视频（lessonStatus 为 3）
     */
    public boolean isAuthVideo() {
        return lessonStatus == 3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.courseId);
        dest.writeInt(this.lessonType);
        dest.writeString(this.lessonTitle);
        dest.writeLong(this.lessonTime);
        dest.writeString(this.streamUrl);
        dest.writeString(this.streamKey);
        dest.writeString(this.classUrl);
        dest.writeString(this.vodVideoId);
        // writeValue first writes a type tag, then the int. For a null videoStatus it writes only
        // a null tag, which lets the matching readValue return null instead of 0.
        dest.writeValue(this.videoStatus);
        dest.writeString(this.shareUrl);
        dest.writeLong(this.createTime);
        dest.writeLong(this.modifyTime);
        dest.writeString(this.appId);
        dest.writeLong(this.pv);
        // The boolean goes out as one byte, 1 or 0; the constructor maps any non-zero byte to
        // true.
        dest.writeByte(this.youSignIn ? (byte) 1 : (byte) 0);
        dest.writeString(this.videoId);
        dest.writeInt(this.lessonStatus);
    }

    public LessonEntity() {
    }

    /**
     * Reads the eighteen values in the same order writeToParcel writes them. Same-typed neighbours
     * fail silently if swapped: exchanging the createTime and modifyTime lines would exchange the
     * two timestamps without any error.
     */
    protected LessonEntity(Parcel in) {
        this.id = in.readString();
        this.courseId = in.readString();
        this.lessonType = in.readInt();
        this.lessonTitle = in.readString();
        this.lessonTime = in.readLong();
        this.streamUrl = in.readString();
        this.streamKey = in.readString();
        this.classUrl = in.readString();
        this.vodVideoId = in.readString();
        // readValue takes a class loader, so Integer's is supplied and the result is cast back.
        // The cast yields null when a null tag was written.
        this.videoStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.shareUrl = in.readString();
        this.createTime = in.readLong();
        this.modifyTime = in.readLong();
        this.appId = in.readString();
        this.pv = in.readLong();
        this.youSignIn = in.readByte() != 0;
        this.videoId = in.readString();
        this.lessonStatus = in.readInt();
    }

    /**
     * The framework finds this field by the name CREATOR; createFromParcel delegates to the
     * protected Parcel constructor, and newArray returns an array of nulls.
     */
    public static final Creator<LessonEntity> CREATOR = new Creator<LessonEntity>() {
        @Override
        public LessonEntity createFromParcel(Parcel source) {
            return new LessonEntity(source);
        }

        @Override
        public LessonEntity[] newArray(int size) {
            return new LessonEntity[size];
        }
    };
}
