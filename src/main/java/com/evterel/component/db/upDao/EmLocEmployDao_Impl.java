/*
 * Runs one parameterised LEFT JOIN to fetch the location queued at a given sysTime together with
 * its driver, then builds an EmLocEmploy from the first row using two private converters, one per
 * table. The join keeps locations whose driver row is absent, and the id column decides whether an
 * EmployUp is built at all. The pooled statement and the cursor are always returned in finally,
 * even when a converter throws.
 */
package com.evterel.component.db.upDao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

/**
 * Room data access joining a queued location in EmLocUp with its driver in EmployUp.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EmLocEmployDao_Impl implements EmLocEmployDao {
  private final RoomDatabase __db;

  public EmLocEmployDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public EmLocEmploy queryData(final long sysTime) {
    // EmLocUp has no id column, so the only id in the joined row is EmployUp.id, which the left
    // join leaves NULL when no driver matches; for example, a location with employId 7 and no
    // driver 7 yields employ null.
    final String _sql = "SELECT * FROM EmLocUp LEFT JOIN EmployUp ON EmLocUp.employId = EmployUp.id WHERE EmLocUp.sysTime = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, sysTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final EmLocEmploy _result;
      // Only the first row is read, so any further rows with the same sysTime are ignored, and no
      // row at all gives null rather than an empty object.
      if(_cursor.moveToFirst()) {
        _result = new EmLocEmploy();
        _result.emLoc = __entityCursorConverter_comEvterelComponentDbUpDaoEmLocUp(_cursor);
        // A location whose driver row is missing comes back with employ null.
        if (!_cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "id"))) {
          _result.employ = __entityCursorConverter_comEvterelComponentDbUpDaoEmployUp(_cursor);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Each column is found by name, and getColumnIndexOrThrow fails on a missing one; this relies on
  // the two tables sharing no column names, so that every name points to one column of the join.
  private EmLocUp __entityCursorConverter_comEvterelComponentDbUpDaoEmLocUp(Cursor cursor) {
    final EmLocUp _entity = new EmLocUp();
    _entity.sysTime = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "sysTime"));
    _entity.employId = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "employId"));
    _entity.latitude = cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, "latitude"));
    _entity.longitude = cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, "longitude"));
    _entity.speed = cursor.getFloat(CursorUtil.getColumnIndexOrThrow(cursor, "speed"));
    _entity.locationType = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "locationType"));
    _entity.locTime = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "locTime"));
    _entity.accuracy = cursor.getFloat(CursorUtil.getColumnIndexOrThrow(cursor, "accuracy"));
    _entity.appKey = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "appKey"));
    _entity.orderInfo = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "orderInfo"));
    return _entity;
  }

  private EmployUp __entityCursorConverter_comEvterelComponentDbUpDaoEmployUp(Cursor cursor) {
    final EmployUp _entity = new EmployUp();
    _entity.id = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id"));
    _entity.status = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "status"));
    _entity.realName = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "realName"));
    _entity.companyId = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "companyId"));
    _entity.phone = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "phone"));
    _entity.childType = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "childType"));
    _entity.serviceType = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "serviceType"));
    return _entity;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
