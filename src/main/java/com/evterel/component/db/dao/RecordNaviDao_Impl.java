/*
 * Persists RecordNavi objects, a set of per-order int switches, in table t_recordnavi through the
 * RoomDatabase given to the constructor. The fields are public, so the adapters and queryData read
 * and write them directly, in the same column order as the SQL: id, orderId, then the five
 * switches. insertRecordNavi and updateRecordNavi each wrap one adapter call in a transaction that
 * commits only if the call returns. queryData returns the first row for an orderId, or null.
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
public final class RecordNaviDao_Impl implements RecordNaviDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecordNavi> __insertionAdapterOfRecordNavi;

  private final EntityDeletionOrUpdateAdapter<RecordNavi> __updateAdapterOfRecordNavi;

  public RecordNaviDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecordNavi = new EntityInsertionAdapter<RecordNavi>(__db) {
      @Override
      public String createQuery() {
        // Seven placeholders match the seven bind calls below. nullif sends an id of 0 as NULL so
        // the key is left to the database, and a duplicate key aborts with an exception.
        return "INSERT OR ABORT INTO `t_recordnavi` (`id`,`orderId`,`exitNavi`,`overview`,`route`,`play`,`mute`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordNavi value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.orderId);
        stmt.bindLong(3, value.exitNavi);
        stmt.bindLong(4, value.overview);
        stmt.bindLong(5, value.route);
        stmt.bindLong(6, value.play);
        stmt.bindLong(7, value.mute);
      }
    };
    this.__updateAdapterOfRecordNavi = new EntityDeletionOrUpdateAdapter<RecordNavi>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `t_recordnavi` SET `id` = ?,`orderId` = ?,`exitNavi` = ?,`overview` = ?,`route` = ?,`play` = ?,`mute` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordNavi value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.orderId);
        stmt.bindLong(3, value.exitNavi);
        stmt.bindLong(4, value.overview);
        stmt.bindLong(5, value.route);
        stmt.bindLong(6, value.play);
        stmt.bindLong(7, value.mute);
        // Parameter 8 feeds WHERE id = ?, so the row chosen is the one with this object's id,
        // which is also written back unchanged as parameter 1.
        stmt.bindLong(8, value.id);
      }
    };
  }

  @Override
  public void insertRecordNavi(final RecordNavi... recordNavi) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The varargs may be empty, which runs an empty transaction; a failure on any element also
      // rolls back the ones inserted before it.
      __insertionAdapterOfRecordNavi.insert(recordNavi);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRecordNavi(final RecordNavi recordNavi) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is dropped here, so an id with no row is
      // a silent no-op rather than an error.
      __updateAdapterOfRecordNavi.handle(recordNavi);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public RecordNavi queryData(final long orderId) {
    final String _sql = "SELECT * FROM t_recordnavi WHERE orderId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor and null gives no cancellation signal; the cursor
    // and the pooled statement are both freed in finally even if a column lookup throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfExitNavi = CursorUtil.getColumnIndexOrThrow(_cursor, "exitNavi");
      final int _cursorIndexOfOverview = CursorUtil.getColumnIndexOrThrow(_cursor, "overview");
      final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
      final int _cursorIndexOfPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "play");
      final int _cursorIndexOfMute = CursorUtil.getColumnIndexOrThrow(_cursor, "mute");
      final RecordNavi _result;
      // moveToFirst is false on an empty result, giving null; when several rows share the same
      // orderId, only the first is returned.
      if(_cursor.moveToFirst()) {
        _result = new RecordNavi();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.orderId = _cursor.getLong(_cursorIndexOfOrderId);
        _result.exitNavi = _cursor.getInt(_cursorIndexOfExitNavi);
        _result.overview = _cursor.getInt(_cursorIndexOfOverview);
        _result.route = _cursor.getInt(_cursorIndexOfRoute);
        _result.play = _cursor.getInt(_cursorIndexOfPlay);
        _result.mute = _cursor.getInt(_cursorIndexOfMute);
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
