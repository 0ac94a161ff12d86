/*
 * Declares the SwitchRecord row operations: varargs insert, single-record update, clearing the
 * table, and lookup by order id.
 */
package com.evterel.component.db.dao;

/**
 * Access to SwitchRecord rows. The instance comes from AppDataBase.getEnableRecordDao().
 */
public interface SwitchRecordDao {

    void insert(SwitchRecord... switchRecord);

    void updateSwitch(SwitchRecord switchRecord);

    void deleteAll();

    SwitchRecord queryData(long orderId);
}
