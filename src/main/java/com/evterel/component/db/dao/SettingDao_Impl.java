/*
 * Stores and reads two settings tables, Setting and Setting2, through Room. Each table has its own
 * replacing insert, delete-all statement, list query, first-row query and cursor converter. The
 * two paths share nothing but the RoomDatabase. Writes run inside a transaction so a batch is
 * all-or-nothing, and reads always close the cursor and release the pooled query. Booleans are
 * stored as 1 or 0, and the nullable highCompensatePrice keeps NULL in both directions.
 */
package com.evterel.component.db.dao;

import android.database.Cursor;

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
 * Room data access for the Setting and Setting2 tables. Inserts replace a stored row with the same
 * mid; a mid of 0 gets a new key.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SettingDao_Impl implements SettingDao {
  // The single database used by all helpers; every method blocks on it.
  private final RoomDatabase __db;

  // Insert helper for Setting, binding 35 columns.
  private final EntityInsertionAdapter<Setting> __insertionAdapterOfSetting;

  // Insert helper for Setting2, binding 29 columns in a different order from Setting.
  private final EntityInsertionAdapter<Setting2> __insertionAdapterOfSetting2;

  // Clears Setting only.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Clears Setting2 only; the two delete-all statements are independent.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll2;

  // Only builds the four helpers; no SQL runs until a public method uses them.
  public SettingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSetting = new EntityInsertionAdapter<Setting>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound mid of 0 into NULL, which lets SQLite assign the key. With
        // rows 1 and 2 stored, inserting mid 0 adds a new row such as 3, while inserting mid 2
        // replaces row 2 through INSERT OR REPLACE.
        return "INSERT OR REPLACE INTO `Setting` (`mid`,`canCancelOrder`,`id`,`isOnlinePay`,`isFastTake`,`isOnline`,`backTime`,`canCallDriver`,`employChangeOrder`,`doubleCheck`,`employRankNum`,`isPaid`,`closeBookTime`,`isCloseBook`,`isBack`,`isFulltimeEmploy`,`isScan`,`checkDevices`,`isWorkCar`,`workCarChangeOrder`,`isParttimeEmploy`,`parttimeEmployContent`,`fulltimeEmployContent`,`isExpenses`,`isPhoto`,`isEmployPadPrice`,`isAddPrice`,`isEmploySurchargePrice`,`highCompensatePriceBoolean`,`highCompensatePrice`,`isGroupLeader`,`emploiesKm`,`payMoney1`,`payMoney2`,`payMoney3`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Setting value) {
        // mid must be bound first because the nullif placeholder is number 1.
        stmt.bindLong(1, value.mid);
        stmt.bindLong(2, value.canCancelOrder);
        stmt.bindLong(3, value.id);
        stmt.bindLong(4, value.isOnlinePay);
        // Booleans are stored as 1 for true and 0 for false; the converter reads any nonzero value
        // back as true.
        stmt.bindLong(5, value.isFastTake ? 1 : 0);
        stmt.bindLong(6, value.isOnline);
        stmt.bindLong(7, value.backTime);
        stmt.bindLong(8, value.canCallDriver);
        stmt.bindLong(9, value.employChangeOrder);
        stmt.bindLong(10, value.doubleCheck);
        stmt.bindLong(11, value.employRankNum);
        stmt.bindLong(12, value.isPaid);
        stmt.bindLong(13, value.closeBookTime);
        stmt.bindLong(14, value.isCloseBook ? 1 : 0);
        stmt.bindLong(15, value.isBack ? 1 : 0);
        stmt.bindLong(16, value.isFulltimeEmploy ? 1 : 0);
        stmt.bindLong(17, value.isScan);
        stmt.bindLong(18, value.checkDevices ? 1 : 0);
        stmt.bindLong(19, value.isWorkCar);
        stmt.bindLong(20, value.workCarChangeOrder);
        stmt.bindLong(21, value.isParttimeEmploy ? 1 : 0);
        // String fields bind NULL when null because bindString rejects null.
        if (value.parttimeEmployContent == null) { stmt.bindNull(22); } else { stmt.bindString(22, value.parttimeEmployContent); }
        if (value.fulltimeEmployContent == null) { stmt.bindNull(23); } else { stmt.bindString(23, value.fulltimeEmployContent); }
        stmt.bindLong(24, value.isExpenses);
        stmt.bindLong(25, value.isPhoto ? 1 : 0);
        stmt.bindLong(26, value.isEmployPadPrice);
        stmt.bindLong(27, value.isAddPrice);
        stmt.bindLong(28, value.isEmploySurchargePrice);
        stmt.bindLong(29, value.highCompensatePriceBoolean ? 1 : 0);
        // highCompensatePrice is a boxed Double, so null is stored as NULL rather than 0. An unset
        // price stays distinct from a price of 0.0.
        if (value.highCompensatePrice == null) { stmt.bindNull(30); } else { stmt.bindDouble(30, value.highCompensatePrice); }
        stmt.bindLong(31, value.isGroupLeader ? 1 : 0);
        // The distance and the three payMoney values are primitives and are always stored as
        // numbers.
        stmt.bindDouble(32, value.emploiesKm);
        stmt.bindDouble(33, value.payMoney1);
        stmt.bindDouble(34, value.payMoney2);
        stmt.bindDouble(35, value.payMoney3);
      }
    };
    this.__insertionAdapterOfSetting2 = new EntityInsertionAdapter<Setting2>(__db) {
      @Override
      public String createQuery() {
        // Setting2 has no isOnline, isFulltimeEmploy, isParttimeEmploy, checkDevices or content
        // columns. Its canCancelOrder sits at placeholder 11 instead of 2, so its bind numbers
        // differ from Setting's and must follow this list.
        return "INSERT OR REPLACE INTO `Setting2` (`mid`,`id`,`isOnlinePay`,`isFastTake`,`backTime`,`canCallDriver`,`employChangeOrder`,`doubleCheck`,`employRankNum`,`isPaid`,`canCancelOrder`,`closeBookTime`,`isCloseBook`,`isBack`,`isScan`,`isWorkCar`,`workCarChangeOrder`,`isExpenses`,`isPhoto`,`isEmployPadPrice`,`isAddPrice`,`isEmploySurchargePrice`,`highCompensatePriceBoolean`,`highCompensatePrice`,`isGroupLeader`,`emploiesKm`,`payMoney1`,`payMoney2`,`payMoney3`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Setting2 value) {
        // mid again takes placeholder 1, so the same nullif rule gives a new key for 0.
        stmt.bindLong(1, value.mid);
        stmt.bindLong(2, value.id);
        stmt.bindLong(3, value.isOnlinePay);
        stmt.bindLong(4, value.isFastTake ? 1 : 0);
        stmt.bindLong(5, value.backTime);
        stmt.bindLong(6, value.canCallDriver);
        stmt.bindLong(7, value.employChangeOrder);
        stmt.bindLong(8, value.doubleCheck);
        stmt.bindLong(9, value.employRankNum);
        stmt.bindLong(10, value.isPaid);
        stmt.bindLong(11, value.canCancelOrder);
        stmt.bindLong(12, value.closeBookTime);
        stmt.bindLong(13, value.isCloseBook ? 1 : 0);
        stmt.bindLong(14, value.isBack ? 1 : 0);
        stmt.bindLong(15, value.isScan);
        stmt.bindLong(16, value.isWorkCar);
        stmt.bindLong(17, value.workCarChangeOrder);
        stmt.bindLong(18, value.isExpenses);
        stmt.bindLong(19, value.isPhoto ? 1 : 0);
        stmt.bindLong(20, value.isEmployPadPrice);
        stmt.bindLong(21, value.isAddPrice);
        stmt.bindLong(22, value.isEmploySurchargePrice);
        stmt.bindLong(23, value.highCompensatePriceBoolean ? 1 : 0);
        // As in Setting, a null price is stored as NULL, here at index 24.
        if (value.highCompensatePrice == null) { stmt.bindNull(24); } else { stmt.bindDouble(24, value.highCompensatePrice); }
        stmt.bindLong(25, value.isGroupLeader ? 1 : 0);
        stmt.bindDouble(26, value.emploiesKm);
        stmt.bindDouble(27, value.payMoney1);
        stmt.bindDouble(28, value.payMoney2);
        stmt.bindDouble(29, value.payMoney3);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every Setting row and leaves Setting2 untouched.
        final String _query = "DELETE FROM Setting";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll2 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every Setting2 row and leaves Setting untouched.
        final String _query = "DELETE FROM Setting2";
        return _query;
      }
    };
  }

  // Inserts or replaces any number of Setting rows in one transaction.
  @Override
  public void insertSetting(final Setting... settings) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // If any Setting in the batch fails to insert, setTransactionSuccessful is skipped and
    // endTransaction rolls back the rows already written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSetting.insert(settings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same all-or-nothing insert, for Setting2 rows.
  @Override
  public void insertSetting2(final Setting2... settings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSetting2.insert(settings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties Setting in one transaction.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the transaction and released in finally after it ends, so the compiled
    // statement returns for reuse even on failure.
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

  // Empties Setting2 in one transaction.
  @Override
  public void deleteAll2() {
    __db.assertNotSuspendingTransaction();
    // Same acquire and release order as deleteAll, on the Setting2 statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll2.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll2.release(_stmt);
    }
  }

  // Returns every Setting row in the order SQLite reads them.
  @Override
  public List<Setting> findAll() {
    final String _sql = "SELECT * FROM Setting";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from the row count; an empty table gives an empty list, never null.
      final List<Setting> _result = new ArrayList<Setting>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comEvterelComponentDbDaoSetting(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one Setting row or null.
  @Override
  public Setting findOne() {
    // LIMIT 1 with no ORDER BY returns whichever row SQLite reads first, so with several rows this
    // query does not fix which one comes back. An empty table gives null.
    final String _sql = "SELECT * FROM Setting limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Setting _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comEvterelComponentDbDaoSetting(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every Setting2 row; an empty table gives an empty list.
  @Override
  public List<Setting2> findAll2() {
    final String _sql = "SELECT * FROM Setting2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Setting2> _result = new ArrayList<Setting2>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comEvterelComponentDbDaoSetting2(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one Setting2 row or null.
  @Override
  public Setting2 findOne2() {
    // Same rule for Setting2: the first row read, or null when the table is empty.
    final String _sql = "SELECT * FROM Setting2 limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Setting2 _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comEvterelComponentDbDaoSetting2(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds a Setting from the cursor's current row, finding each column by name so table column
  // order does not matter. A missing column throws IllegalArgumentException.
  private Setting __entityCursorConverter_comEvterelComponentDbDaoSetting(Cursor cursor) {
    final Setting _entity = new Setting();
    _entity.mid = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "mid"));
    _entity.canCancelOrder = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "canCancelOrder"));
    _entity.id = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id"));
    _entity.isOnlinePay = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isOnlinePay"));
    // A stored 1 or 0 becomes true or false; any other nonzero value also reads as true.
    _entity.isFastTake = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isFastTake")) != 0;
    _entity.isOnline = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isOnline"));
    _entity.backTime = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "backTime"));
    _entity.canCallDriver = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "canCallDriver"));
    _entity.employChangeOrder = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "employChangeOrder"));
    _entity.doubleCheck = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "doubleCheck"));
    _entity.employRankNum = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "employRankNum"));
    _entity.isPaid = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isPaid"));
    _entity.closeBookTime = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "closeBookTime"));
    _entity.isCloseBook = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isCloseBook")) != 0;
    _entity.isBack = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isBack")) != 0;
    _entity.isFulltimeEmploy = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isFulltimeEmploy")) != 0;
    _entity.isScan = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isScan"));
    _entity.checkDevices = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "checkDevices")) != 0;
    _entity.isWorkCar = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isWorkCar"));
    _entity.workCarChangeOrder = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "workCarChangeOrder"));
    _entity.isParttimeEmploy = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isParttimeEmploy")) != 0;
    // getString gives null for a NULL cell, matching how the insert binds null strings.
    _entity.parttimeEmployContent = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "parttimeEmployContent"));
    _entity.fulltimeEmployContent = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "fulltimeEmployContent"));
    _entity.isExpenses = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isExpenses"));
    _entity.isPhoto = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isPhoto")) != 0;
    _entity.isEmployPadPrice = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isEmployPadPrice"));
    _entity.isAddPrice = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isAddPrice"));
    _entity.isEmploySurchargePrice = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isEmploySurchargePrice"));
    _entity.highCompensatePriceBoolean = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "highCompensatePriceBoolean")) != 0;
    // The index is kept in a local because it is needed twice: once for the NULL check and once to
    // read the value.
    final int _cursorIndexOfHighCompensatePrice = CursorUtil.getColumnIndexOrThrow(cursor, "highCompensatePrice");
    // Checking isNull first keeps a stored NULL as a null Double instead of reading it as 0.0.
    _entity.highCompensatePrice = cursor.isNull(_cursorIndexOfHighCompensatePrice) ? null : cursor.getDouble(_cursorIndexOfHighCompensatePrice);
    _entity.isGroupLeader = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isGroupLeader")) != 0;
    _entity.emploiesKm = cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, "emploiesKm"));
    _entity.payMoney1 = cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, "payMoney1"));
    _entity.payMoney2 = cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, "payMoney2"));
    _entity.payMoney3 = cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, "payMoney3"));
    return _entity;
  }

  // Same conversion for Setting2, over its smaller set of columns.
  private Setting2 __entityCursorConverter_comEvterelComponentDbDaoSetting2(Cursor cursor) {
    final Setting2 _entity = new Setting2();
    _entity.mid = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "mid"));
    _entity.id = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id"));
    _entity.isOnlinePay = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isOnlinePay"));
    _entity.isFastTake = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isFastTake")) != 0;
    _entity.backTime = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "backTime"));
    _entity.canCallDriver = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "canCallDriver"));
    _entity.employChangeOrder = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "employChangeOrder"));
    _entity.doubleCheck = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "doubleCheck"));
    _entity.employRankNum = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "employRankNum"));
    _entity.isPaid = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isPaid"));
    _entity.canCancelOrder = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "canCancelOrder"));
    _entity.closeBookTime = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "closeBookTime"));
    _entity.isCloseBook = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isCloseBook")) != 0;
    _entity.isBack = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isBack")) != 0;
    _entity.isScan = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isScan"));
    _entity.isWorkCar = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isWorkCar"));
    _entity.workCarChangeOrder = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "workCarChangeOrder"));
    _entity.isExpenses = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isExpenses"));
    _entity.isPhoto = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isPhoto")) != 0;
    _entity.isEmployPadPrice = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isEmployPadPrice"));
    _entity.isAddPrice = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isAddPrice"));
    _entity.isEmploySurchargePrice = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isEmploySurchargePrice"));
    _entity.highCompensatePriceBoolean = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "highCompensatePriceBoolean")) != 0;
    final int _cursorIndexOfHighCompensatePrice = CursorUtil.getColumnIndexOrThrow(cursor, "highCompensatePrice");
    // As in Setting, a stored NULL stays null here.
    _entity.highCompensatePrice = cursor.isNull(_cursorIndexOfHighCompensatePrice) ? null : cursor.getDouble(_cursorIndexOfHighCompensatePrice);
    _entity.isGroupLeader = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isGroupLeader")) != 0;
    _entity.emploiesKm = cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, "emploiesKm"));
    _entity.payMoney1 = cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, "payMoney1"));
    _entity.payMoney2 = cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, "payMoney2"));
    _entity.payMoney3 = cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, "payMoney3"));
    return _entity;
  }

  // An empty list means no type converters are needed: every field is a primitive, a String or a
  // Double.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
