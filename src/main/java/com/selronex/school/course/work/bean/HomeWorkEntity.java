package com.selronex.school.course.work.bean;

/**
 * FileName: HomeWorkEntity
 */
public class HomeWorkEntity {

    private String classworkStuId;
    private String stuName;
    private String classworkFileUrl;
    private int score;
    private String comment;
    private int classworkStatus;
    private long createTime;
    private HomeWorkInfo classwork;

    public String getClassworkStuId() {
        return classworkStuId;
    }

    public void setClassworkStuId(String classworkStuId) {
        this.classworkStuId = classworkStuId;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public String getClassworkFileUrl() {
        return classworkFileUrl;
    }

    public void setClassworkFileUrl(String classworkFileUrl) {
        this.classworkFileUrl = classworkFileUrl;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getClassworkStatus() {
        return classworkStatus;
    }

    public void setClassworkStatus(int classworkStatus) {
        this.classworkStatus = classworkStatus;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public HomeWorkInfo getClasswork() {
        return classwork;
    }

    public void setClasswork(HomeWorkInfo classwork) {
        this.classwork = classwork;
    }

    public static class HomeWorkInfo {

        private String classworkTitle;
        private String classworkDes;
        private long endTime;

        public String getClassworkTitle() {
            return classworkTitle;
        }

        public void setClassworkTitle(String classworkTitle) {
            this.classworkTitle = classworkTitle;
        }

        public String getClassworkDes() {
            return classworkDes;
        }

        public void setClassworkDes(String classworkDes) {
            this.classworkDes = classworkDes;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }
    }
}
