/*
 * Stores one int enable switch per order in table SwitchRecord through the given RoomDatabase,
 * keyed by mId. Insert and update go through adapters that bind getters to numbered parameters.
 * deleteAll runs a reusable DELETE statement held in a SharedSQLiteStatement, and queryData
 * rebuilds a SwitchRecord from the first row for an orderId. Every write runs in its own
 * transaction, which commits only if the statement returns without throwing.
 */
package com.evterel.component.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SwitchRecordDao_Impl implements SwitchRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SwitchRecord> __insertionAdapterOfSwitchRecord;

  private final EntityDeletionOrUpdateAdapter<SwitchRecord> __updateAdapterOfSwitchRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SwitchRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSwitchRecord = new EntityInsertionAdapter<SwitchRecord>(__db) {
      @Override
      public String createQuery() {
        // nullif sends an mId of 0 as NULL so the key is left to the database. OR ABORT turns a
        // duplicate key into an exception that rolls back the whole insert call.
        return "INSERT OR ABORT INTO `SwitchRecord` (`mId`,`orderId`,`enable`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SwitchRecord value) {
        stmt.bindLong(1, value.getMId());
        stmt.bindLong(2, value.getOrderId());
        stmt.bindLong(3, value.getEnable());
      }
    };
    this.__updateAdapterOfSwitchRecord = new EntityDeletionOrUpdateAdapter<SwitchRecord>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `SwitchRecord` SET `mId` = ?,`orderId` = ?,`enable` = ? WHERE `mId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SwitchRecord value) {
        stmt.bindLong(1, value.getMId());
        stmt.bindLong(2, value.getOrderId());
        stmt.bindLong(3, value.getEnable());
        stmt.bindLong(4, value.getMId());
      }
    };
    // SharedSQLiteStatement compiles the DELETE once and hands the same statement out again on
    // later acquire calls, as long as it is released after each use.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete FROM SwitchRecord";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SwitchRecord... switchRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSwitchRecord.insert(switchRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSwitch(final SwitchRecord switchRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSwitchRecord.handle(switchRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded, and an empty table is cleared without error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public SwitchRecord queryData(final long orderId) {
    final String _sql = "SELECT * FROM SwitchRecord WHERE orderId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final SwitchRecord _result;
      // The query has no LIMIT, so with several rows for one orderId only the first one returned
      // is used. No rows gives null, which callers must handle before reading enable.
      if(_cursor.moveToFirst()) {
        _result = new SwitchRecord();
        final int _tmpMId;
        _tmpMId = _cursor.getInt(_cursorIndexOfMId);
        _result.setMId(_tmpMId);
        final long _tmpOrderId;
        _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
        _result.setOrderId(_tmpOrderId);
        final int _tmpEnable;
        _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
        _result.setEnable(_tmpEnable);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
