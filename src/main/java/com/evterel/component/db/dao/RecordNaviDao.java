/*
 * Declares a batch insert, a single-row update and a lookup of one RecordNavi by its order id.
 */
package com.evterel.component.db.dao;

/**
 * Access to t_recordnavi rows. The instance comes from AppDataBase.getRecordNaviDao().
 */
public interface RecordNaviDao {

    void insertRecordNavi(RecordNavi... recordNavi);

    void updateRecordNavi(RecordNavi recordNavi);

    RecordNavi queryData(long orderId);
}
