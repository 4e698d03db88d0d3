/*
 * Plain record of one hash-anchor trade entry: a string id and center id, an int info type, the
 * trade hash string, and creation and modification times stored as longs.
 */
package com.selronex.school.utils.bean;

/**
 * Describe :哈希锚点交易中心记录实体
 */
public class ChainEntity  {
    /**
     * The class offers setters but no getters for id and centerId.
     */
    private String id;
    //用户中心id
    private String centerId;
    //信息类型
    private int infoType;
    //交易哈希值串
    private String tradeHash;
    //创建时间
    private long createTime;
    //修改时间
    private long modifyTime;

    public ChainEntity() {
    }

    public int getInfoType() {
        return infoType;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public String getTradeHash() {
        return tradeHash;
    }

    public void setTradeHash(String tradeHash) {
        this.tradeHash = tradeHash;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }
}
