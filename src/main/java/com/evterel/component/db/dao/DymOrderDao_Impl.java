/*
 * Runs the DymOrder table's SQL for Room. Row-object inserts, updates and deletes go through
 * adapters built once in the constructor. The delete-by-key, by-order and delete-all statements
 * are compiled once and reused. Each write runs in its own transaction on the RoomDatabase passed
 * in, and reads turn cursor rows into DymOrder objects by column name.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for the DymOrder table. An id of 0 gets a new key on insert; status and distance
 * are updated by orderId.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DymOrderDao_Impl implements DymOrderDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DymOrder> __insertionAdapterOfDymOrder;

  private final EntityDeletionOrUpdateAdapter<DymOrder> __deletionAdapterOfDymOrder;

  private final EntityDeletionOrUpdateAdapter<DymOrder> __updateAdapterOfDymOrder;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOrderbyId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDistance;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DymOrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // nullif(?, 0) turns a bound id of 0 into NULL, so AUTOINCREMENT picks the key. An order with
    // id 0 gets the next free key; one with id 7 is stored as 7, and if row 7 exists, OR ABORT
    // throws a constraint error. The new key is not written back to the object.
    this.__insertionAdapterOfDymOrder = new EntityInsertionAdapter<DymOrder>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `DymOrder` (`id`,`orderId`,`status`,`distance`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DymOrder value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.orderId);
        stmt.bindLong(3, value.status);
        stmt.bindDouble(4, value.distance);
      }
    };
    // Rows are matched on id alone; the other fields of the passed object are ignored.
    this.__deletionAdapterOfDymOrder = new EntityDeletionOrUpdateAdapter<DymOrder>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DymOrder` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DymOrder value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfDymOrder = new EntityDeletionOrUpdateAdapter<DymOrder>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `DymOrder` SET `id` = ?,`orderId` = ?,`status` = ?,`distance` = ? WHERE `id` = ?";
      }

      // id is bound twice, as the new value and as the WHERE key, so an update never moves a row
      // to another key; an object whose id has no row changes nothing.
      @Override
      public void bind(SupportSQLiteStatement stmt, DymOrder value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.orderId);
        stmt.bindLong(3, value.status);
        stmt.bindDouble(4, value.distance);
        stmt.bindLong(5, value.id);
      }
    };
    // Each shared statement is compiled on its first acquire and reused afterwards; acquire hands
    // out a separate statement while the shared one is in use.
    this.__preparedStmtOfDeleteOrderbyId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DymOrder WHERE id = ?";
        return _query;
      }
    };
    // Status and distance updates match on orderId, not id, so every row of that order changes.
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE DymOrder SET status = ? WHERE orderId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDistance = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE DymOrder SET distance = ? WHERE orderId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DymOrder";
        return _query;
      }
    };
  }

  // All orders go in one transaction. If one insert aborts, the exception skips
  // setTransactionSuccessful and the earlier inserts roll back.
  @Override
  public void insertOrder(final DymOrder... orders) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDymOrder.insert(orders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the rows changed, summed over all objects: for three objects of which one has no row,
  // the result is 2.
  @Override
  public int updateOrder(final DymOrder... orders) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __updateAdapterOfDymOrder.handleMultiple(orders);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes all passed rows in one transaction; the count of deleted rows is dropped.
  @Override
  public void deleteOrder(final DymOrder... orders) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDymOrder.handleMultiple(orders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Matches the row key id, not orderId. The statement is released in finally after the
  // transaction ends, so it goes back to the pool even when the delete throws.
  @Override
  public void deleteOrderById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrderbyId.acquire();
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOrderbyId.release(_stmt);
    }
  }

  // Returns how many rows carry orderId; 0 means the order has no row and nothing changed.
  @Override
  public int updateStatus(final long orderId, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
    _stmt.bindLong(1, status);
    _stmt.bindLong(2, orderId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStatus.release(_stmt);
    }
  }

  // Same shape as updateStatus, with the distance bound as a double.
  @Override
  public int updateDistance(final long orderId, final double distance) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDistance.acquire();
    _stmt.bindDouble(1, distance);
    _stmt.bindLong(2, orderId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDistance.release(_stmt);
    }
  }

  // Returns null when no row has this id. Only the first row is read, and there can be only one
  // because id is the key.
  @Override
  public DymOrder findById(final long id) {
    final String _sql = "SELECT * FROM DymOrder WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final DymOrder _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comEvterelComponentDbDaoDymOrder(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns an empty list, never null, for an empty table; the list is sized to the cursor's row
  // count up front.
  @Override
  public List<DymOrder> findAll() {
    final String _sql = "SELECT * FROM DymOrder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<DymOrder> _result = new ArrayList<DymOrder>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comEvterelComponentDbDaoDymOrder(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Columns are found by name, so their order in the table does not matter; a missing column
  // throws IllegalArgumentException.
  private DymOrder __entityCursorConverter_comEvterelComponentDbDaoDymOrder(Cursor cursor) {
    final DymOrder _entity = new DymOrder();
    _entity.id = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id"));
    _entity.orderId = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "orderId"));
    _entity.status = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "status"));
    _entity.distance = cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, "distance"));
    return _entity;
  }

  // Every DymOrder field is a primitive that SQLite stores directly, so no type converters are
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
