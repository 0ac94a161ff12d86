/*
 * Reads every queued location with one unparameterised query and converts each cursor row into an
 * EmLocUp by column name, returning them ordered by sysTime. The statement comes from Room's pool
 * and, with the cursor, is released in finally whatever happens.
 */
package com.evterel.component.db.upDao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for the queued locations in EmLocUp.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EmLocUpDao_Impl implements EmLocUpDao {
  private final RoomDatabase __db;

  public EmLocUpDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<EmLocUp> queryData() {
    // Ascending sysTime puts the oldest entry first and the newest last; rows with equal sysTime
    // come in no set order.
    final String _sql = "SELECT * FROM EmLocUp ORDER BY sysTime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from the row count up front; an empty table yields an empty list, never null.
      final List<EmLocUp> _result = new ArrayList<EmLocUp>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comEvterelComponentDbUpDaoEmLocUp(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same mapping as the converter in EmLocEmployDao_Impl, so a column change to EmLocUp must be
  // made in both.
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
