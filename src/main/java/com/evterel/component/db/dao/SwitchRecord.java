/*
 * Plain holder for one SwitchRecord row: an int mId, the order id it belongs to and an int enable
 * flag, each read and written through an unchecked getter and setter.
 */
package com.evterel.component.db.dao;

/**
 * The enable switch of one order, in table SwitchRecord.
 */
public class SwitchRecord {
    private int mId;
    private long orderId;
    private int enable;

    public int getMId() {
        return mId;
    }

    public void setMId(int mId) {
        this.mId = mId;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }
}
