/*
 * A data holder for a wiki term with plain getters and setters, plus two per-user flags for follow
 * and purchase. WikiAdapter reads its logo, title, follow count, data count and follow flag to
 * bind an entry row. It also reads the logo and title inside content rows.
 */
package com.selronex.school.home.bean;

public class WikiHotEntity {

    /**
     * wordId 行业百科id
     * wordType 行业百科类型
     * wordTitle 行业百科标题
     * wordLogo 行业百科图片url
     * followNum 关注数量
     * dataNum 资料数量
     * emdNum emd个数 (术语的emd个数)
     * orderEmd emd排序值（根据emd个数排序）
     * orderNum utc排序值（根据浏览或发布时间）
     * createTime 创建时间
     * modifyTime 最后修改时间
     */

    private String wordId;
    /**
     * The type is an int, while the data, emd and order values below are Strings, so sorting or
     * doing arithmetic on them needs parsing first.
     */
    private int wordType;
    private String wordTitle;
    private String wordLogo;
    private int followNum;
    /**
     * This is a String although followNum is an int. Both go into the same formatted info line in
     * WikiAdapter, so that format string must accept each type.
     */
    private String dataNum;
    private String emdNum;
    private String orderEmd;
    private String orderNum;
    private long createTime;
    private long modifyTime;

    /**
     * Defaults to false. WikiAdapter passes it to AppUtils.setFocusState to draw the follow
     * button.
     */
    private boolean youFollow;// 是否已关注
    /**
     * Defaults to false like youFollow, and changes only through its setter.
     */
    private boolean youBuy;// 是否已购买

    public String getWordId() {
        return wordId;
    }

    public void setWordId(String wordId) {
        this.wordId = wordId;
    }

    public int getWordType() {
        return wordType;
    }

    public void setWordType(int wordType) {
        this.wordType = wordType;
    }

    public String getWordTitle() {
        return wordTitle;
    }

    public void setWordTitle(String wordTitle) {
        this.wordTitle = wordTitle;
    }

    public String getWordLogo() {
        return wordLogo;
    }

    public void setWordLogo(String wordLogo) {
        this.wordLogo = wordLogo;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public String getDataNum() {
        return dataNum;
    }

    public void setDataNum(String dataNum) {
        this.dataNum = dataNum;
    }

    public String getEmdNum() {
        return emdNum;
    }

    public void setEmdNum(String emdNum) {
        this.emdNum = emdNum;
    }

    public String getOrderEmd() {
        return orderEmd;
    }

    public void setOrderEmd(String orderEmd) {
        this.orderEmd = orderEmd;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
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

    public boolean isYouFollow() {
        return youFollow;
    }

    public void setYouFollow(boolean youFollow) {
        this.youFollow = youFollow;
    }

    public boolean isYouBuy() {
        return youBuy;
    }

    public void setYouBuy(boolean youBuy) {
        this.youBuy = youBuy;
    }
}
