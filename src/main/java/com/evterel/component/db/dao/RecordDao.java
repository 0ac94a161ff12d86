/*
 * Declares a batch insert, a single-row update and a lookup of one RecordNo by its order id.
 */
package com.evterel.component.db.dao;

/**
 * Access to RecordNo rows. The instance comes from AppDataBase.getRecordDao().
 */
public interface RecordDao {

    void insertRecord(RecordNo... recordNo);

    void updateRecord(RecordNo recordNo);

    RecordNo queryData(long orderId);
}
