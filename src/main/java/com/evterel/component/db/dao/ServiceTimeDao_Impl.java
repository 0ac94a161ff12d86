/*
 * Implements ServiceTimeDao on the given RoomDatabase for table t_service_time, whose rows carry
 * an int id, a long locationServiceTime and a nullable type string. Inserts use REPLACE, so
 * writing a ServiceTime whose id already exists swaps the old row for the new one rather than
 * failing. Updates still abort on a constraint clash. findByType binds the type, reads the first
 * matching row and builds a ServiceTime through its setters.
 */
package com.evterel.component.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ServiceTimeDao_Impl implements ServiceTimeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ServiceTime> __insertionAdapterOfServiceTime;

  private final EntityDeletionOrUpdateAdapter<ServiceTime> __updateAdapterOfServiceTime;

  public ServiceTimeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfServiceTime = new EntityInsertionAdapter<ServiceTime>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any row that conflicts on the key or a unique column before
        // inserting, so insertServiceTime acts as an upsert. An id of 0 still becomes NULL through
        // nullif and is left for the database to fill.
        return "INSERT OR REPLACE INTO `t_service_time` (`id`,`locationServiceTime`,`type`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServiceTime value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLocationServiceTime());
        // A null type has to go through bindNull because the framework's bindString rejects null;
        // the same check guards the update and the query.
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
      }
    };
    this.__updateAdapterOfServiceTime = new EntityDeletionOrUpdateAdapter<ServiceTime>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `t_service_time` SET `id` = ?,`locationServiceTime` = ?,`type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServiceTime value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLocationServiceTime());
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        // The fourth parameter picks the row by id. type may be updated to null here, after which
        // findByType can no longer reach that row.
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public void insertServiceTime(final ServiceTime... serviceTimes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfServiceTime.insert(serviceTimes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upServiceTime(final ServiceTime serviceTime) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfServiceTime.handle(serviceTime);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ServiceTime findByType(final String type) {
    final String _sql = "SELECT * FROM t_service_time where type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL makes the clause type = NULL, which SQL never treats as true, so
    // findByType(null) always returns null even when rows with a null type exist.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLocationServiceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "locationServiceTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final ServiceTime _result;
      if(_cursor.moveToFirst()) {
        _result = new ServiceTime();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpLocationServiceTime;
        _tmpLocationServiceTime = _cursor.getLong(_cursorIndexOfLocationServiceTime);
        _result.setLocationServiceTime(_tmpLocationServiceTime);
        final String _tmpType;
        // isNull is checked first so that a stored NULL type comes back as Java null and reaches
        // setType as null.
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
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
