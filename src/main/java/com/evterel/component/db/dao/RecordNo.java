/*
 * Plain holder for one row: an int mId, the long orderId it belongs to and an int no. Every field
 * is read and written through getters and setters without checks.
 */
package com.evterel.component.db.dao;

/**
 * A stored number per order, in table RecordNo.
 */
public class RecordNo {
    private int mId;
    private long orderId;
    private int no;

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

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }
}
