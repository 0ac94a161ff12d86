/*
 * One row of the DymOrder table, read and written field by field by DymOrderDao_Impl. An id of 0
 * means "not stored yet".
 */
package com.evterel.component.db.dao;

/**
 * An order's changing state (status, distance), in table DymOrder.
 */
public class DymOrder {
    public long id;
    public long orderId;
    public int status;
    public double distance;
}
