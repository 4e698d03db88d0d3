/*
 * Read-only set of payment request values: app id, partner id, prepay id, package value, nonce,
 * timestamp, signature and an order-info string. There are no setters and no constructor taking
 * values, so whatever builds this object must fill the fields directly. Any field it never sets
 * reads as null.
 */
package com.selronex.school.course.content.bean;

/**
 * FileName: PayEntity
 */
public class PayEntity {

    private String appId;
    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    private String timeStamp;
    private String sign;
    private String orderInfo;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public String getOrderInfo() {
        return orderInfo;
    }
}
