/*
 * Holds one user's profile, account data and follow counts as a plain bean that fastjson maps to
 * and from JSON and that the database layer stores. The four school-related objects come from the
 * JSON keys schoolObj, facultyObj, majorObj and classObj. The nested SchoolEntityConvert turns
 * each of them into a JSON string column and back. Apart from accessors, the only logic is the
 * nickname fallback to the user name.
 */
package com.selronex.school.user.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import org.greenrobot.greendao.converter.PropertyConverter;

public class UserEntity {

    /**
     * UserManager.login stores this as a decimal string in the userId key row via String.valueOf,
     * so 42 is saved as "42".
     */
    private long userId;

    private String userName;
    private String phone;
    private String userHeadImg;
    private String nickName;
    /**
     * Only the no-arg constructor leaves this at -1 until a setter or JSON value replaces it; the
     * full constructor stores whatever value it is given.
     */
    private int userType = -1;
    private String openId;
    private int vcode;
    private long vcodeSendTime;
    private String pushId;
    private long lastLoginTime;
    private int status;
    private long createTime;
    private long modifyTime;
    /**
     * UserManager.login also copies this value into a separate token key row, so it is held both
     * in the user record and in that row.
     */
    private String token;
    private boolean firstLogin;

    private String userDes;

    private String homeCity;

    private String studentId;

    private int followNum;

    private int followingNum;

    private int courseOrderNum;

    private long birthday;

    private boolean youFollow;

    /**
     * Starts as an empty SchoolEntity, so a bean built through the no-arg constructor returns a
     * non-null school even when the JSON has no schoolObj, unless null is later set explicitly;
     * faculty, major and classroom below follow the same rule.
     */
    @JSONField(name = "schoolObj")private SchoolEntity school = new SchoolEntity();

    @JSONField(name = "facultyObj")
    private SchoolEntity faculty = new SchoolEntity();

    @JSONField(name = "majorObj")
    private SchoolEntity major = new SchoolEntity();

    @JSONField(name = "classObj")
    private SchoolEntity classroom = new SchoolEntity();

    private long changeTime;

    public UserEntity() {
    }
    /**
     * Assigns every field exactly as passed, with no defaults, so the school objects stay null
     * when null is passed, unlike the no-arg path. Argument order must match the parameter list
     * exactly, because many neighbouring parameters share a type, for example userName, phone,
     * userHeadImg and nickName are all String.
     */
    public UserEntity(long userId, String userName, String phone, String userHeadImg, String nickName,
            int userType, String openId, int vcode, long vcodeSendTime, String pushId, long lastLoginTime,
            int status, long createTime, long modifyTime, String token, boolean firstLogin, String userDes,
            String homeCity, String studentId, int followNum, int followingNum, int courseOrderNum, long birthday,
            boolean youFollow, SchoolEntity school, SchoolEntity faculty, SchoolEntity major,
            SchoolEntity classroom, long changeTime) {
        this.userId = userId;
        this.userName = userName;
        this.phone = phone;
        this.userHeadImg = userHeadImg;
        this.nickName = nickName;
        this.userType = userType;
        this.openId = openId;
        this.vcode = vcode;
        this.vcodeSendTime = vcodeSendTime;
        this.pushId = pushId;
        this.lastLoginTime = lastLoginTime;
        this.status = status;
        this.createTime = createTime;
        this.modifyTime = modifyTime;
        this.token = token;
        this.firstLogin = firstLogin;
        this.userDes = userDes;
        this.homeCity = homeCity;
        this.studentId = studentId;
        this.followNum = followNum;
        this.followingNum = followingNum;
        this.courseOrderNum = courseOrderNum;
        this.birthday = birthday;
        this.youFollow = youFollow;
        this.school = school;
        this.faculty = faculty;
        this.major = major;
        this.classroom = classroom;
        this.changeTime = changeTime;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    /**
     * Falls back to userName when nickName is null or empty, as TextUtils.isEmpty checks both:
     * nickName "" with userName "u1" returns "u1". If both are empty, userName is returned as is,
     * which may be null.
     */
    public String getNickName() {
        if(TextUtils.isEmpty(nickName)){
            return userName;
        }
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public int getVcode() {
        return vcode;
    }

    public void setVcode(int vcode) {
        this.vcode = vcode;
    }

    public long getVcodeSendTime() {
        return vcodeSendTime;
    }

    public void setVcodeSendTime(long vcodeSendTime) {
        this.vcodeSendTime = vcodeSendTime;
    }

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Reads the same firstLogin field as isFirstLogin below, so both getter spellings give the
     * same answer and must stay in step if either is changed.
     */
    public boolean getFirstLogin() {
        return firstLogin;
    }

    public void setFirstLogin(boolean firstLogin) {
        this.firstLogin = firstLogin;
    }

    public SchoolEntity getSchool() {
        return school;
    }

    public void setSchool(SchoolEntity school) {
        this.school = school;
    }

    public SchoolEntity getFaculty() {
        return faculty;
    }

    public void setFaculty(SchoolEntity faculty) {
        this.faculty = faculty;
    }

    public SchoolEntity getMajor() {
        return major;
    }

    public void setMajor(SchoolEntity major) {
        this.major = major;
    }

    public SchoolEntity getClassroom() {
        return classroom;
    }

    public void setClassroom(SchoolEntity classroom) {
        this.classroom = classroom;
    }

    public long getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(long changeTime) {
        this.changeTime = changeTime;
    }

    public boolean isFirstLogin() {
        return firstLogin;
    }

    public String getUserDes() {
        return userDes;
    }

    public void setUserDes(String userDes) {
        this.userDes = userDes;
    }

    public String getHomeCity() {
        return homeCity;
    }

    public void setHomeCity(String homeCity) {
        this.homeCity = homeCity;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public int getFollowingNum() {
        return followingNum;
    }

    public void setFollowingNum(int followingNum) {
        this.followingNum = followingNum;
    }

    public int getCourseOrderNum() {
        return courseOrderNum;
    }

    public void setCourseOrderNum(int courseOrderNum) {
        this.courseOrderNum = courseOrderNum;
    }

    public boolean isYouFollow() {
        return youFollow;
    }

    public void setYouFollow(boolean youFollow) {
        this.youFollow = youFollow;
    }

    /**
     * Same field as isYouFollow above; both accessors return youFollow unchanged.
     */
    public boolean getYouFollow() {
        return youFollow;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    // 学校信息以 JSON 字符串形式存入数据库
    public static class SchoolEntityConvert implements PropertyConverter<SchoolEntity,String> {

        /**
         * Parses a stored column string back into a SchoolEntity with fastjson; the text is
         * expected to be JSON written by convertToDatabaseValue, since malformed text makes the
         * parse throw.
         */
        @Override
        public SchoolEntity convertToEntityProperty(String databaseValue) {
            return JSON.parseObject(databaseValue, SchoolEntity.class);
        }

        /**
         * Serializes the whole SchoolEntity to one JSON string, so each of the four school fields
         * is stored as a single text value, and fields added to SchoolEntity change the stored
         * JSON without any change to this converter.
         */
        @Override
        public String convertToDatabaseValue(SchoolEntity entityProperty) {
            return JSON.toJSONString(entityProperty);
        }
    }
}
