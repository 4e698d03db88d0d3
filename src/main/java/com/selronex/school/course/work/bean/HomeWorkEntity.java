/*
 * Read-only view of one student's homework submission: submission id, student name, uploaded file
 * address, score, comment, status and creation time. The assignment itself sits in the nested
 * HomeWorkInfo. Only getters exist, so values must be set on the fields directly.
 */
package com.selronex.school.course.work.bean;

/**
 * FileName: HomeWorkEntity
 */
public class HomeWorkEntity {

    private String classworkStuId;
    private String stuName;
    private String classworkFileUrl;
    /**
     * A primitive int reads 0 when absent, so an unscored submission and a score of 0 cannot be
     * told apart here.
     */
    private int score;
    private String comment;
    private int classworkStatus;
    private long createTime;
    private HomeWorkInfo classwork;

    public String getClassworkStuId() {
        return classworkStuId;
    }

    public String getStuName() {
        return stuName;
    }

    public String getClassworkFileUrl() {
        return classworkFileUrl;
    }

    public int getScore() {
        return score;
    }

    public String getComment() {
        return comment;
    }

    public int getClassworkStatus() {
        return classworkStatus;
    }

    public long getCreateTime() {
        return createTime;
    }

    public HomeWorkInfo getClasswork() {
        return classwork;
    }

    /**
     * Static nested class, so it needs no outer HomeWorkEntity instance; it holds the assignment's
     * title, description and end time.
     */
    public static class HomeWorkInfo {

        private String classworkTitle;
        private String classworkDes;
        private long endTime;

        public String getClassworkTitle() {
            return classworkTitle;
        }

        public String getClassworkDes() {
            return classworkDes;
        }

        public long getEndTime() {
            return endTime;
        }
    }
}
