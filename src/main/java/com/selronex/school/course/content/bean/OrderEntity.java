/*
 * Carries an order's numeric id and its total fee, with the fee kept as a String, so any
 * formatting or arithmetic is left to the caller.
 */
package com.selronex.school.course.content.bean;

/**
 * FileName: OrderEntity
 */
public class OrderEntity {

    private long orderId;
    private String totalFee;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }
}
