/*
 * Stores and reads Employ rows through Room, blocking the calling thread on the single
 * RoomDatabase passed to the constructor. The constructor builds one helper per write: a replacing
 * insert, an update by id, a delete by id, a delete of all rows and a delete of one id. Each
 * public write runs its helper inside a transaction, so a batch either fully commits or rolls
 * back. Reads run a SELECT and turn each row into a new Employ through one private converter that
 * finds columns by name. They always close the cursor and release the pooled query afterwards.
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
 * Room data access for the Employ table, keyed by the server's driver id. Inserting a driver that is
 * already stored replaces the row, so logging in again keeps one row per driver.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EmployDao_Impl implements EmployDao {
  // Shared by every helper and method; all transactions and queries run against it.
  private final RoomDatabase __db;

  // Binds all 45 columns; because the statement is INSERT OR REPLACE, an Employ whose id is
  // already stored rewrites that row instead of failing.
  private final EntityInsertionAdapter<Employ> __insertionAdapterOfEmploy;

  // Matches rows by id alone, so only the id of the passed Employ matters when deleting.
  private final EntityDeletionOrUpdateAdapter<Employ> __deletionAdapterOfEmploy;

  // Rewrites every column of the row whose id matches and reports how many rows changed.
  private final EntityDeletionOrUpdateAdapter<Employ> __updateAdapterOfEmploy;

  // Reusable compiled statement for clearing the table; each use must acquire it and release it
  // afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable compiled statement with one id parameter, bound fresh on each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Only builds the helpers from SQL text and binding rules; the methods below are what execute
  // them.
  public EmployDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEmploy = new EntityInsertionAdapter<Employ>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder numbers used in bind: id is 1, status is 2
        // and so on, up to next_lv_name at 45. Adding or moving a column means renumbering every
        // bind call after it.
        return "INSERT OR REPLACE INTO `Employ` (`id`,`status`,`real_name`,`company_id`,`phone`,`child_type`,`user_name`,`password`,`name`,`sex`,`company_name`,`company_short_name`,`portrait_path`,`balance`,`service_type`,`bank_name`,`bank_card_no`,`cash_person_name`,`score`,`company_phone`,`app_key`,`device_no`,`driver_type`,`grade`,`level_name`,`qr_code`,`youxiangEnd`,`youxiangStart`,`isYouxiang`,`auditType`,`reject`,`privilege_type`,`privilege_nums`,`switch_privilege`,`non_present_balance`,`introducer`,`shop_score`,`lv`,`lv_name`,`lv_icon`,`lv_no`,`exp`,`exp_strip`,`next_exp`,`next_lv_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Employ value) {
        // Primitive fields such as id, company_id and the level counters are always bound as
        // numbers, so an unset value is stored as 0 rather than NULL.
        stmt.bindLong(1, value.id);
        // Each String field is bound as SQL NULL when null because bindString rejects null; a
        // driver with no status stores NULL in column 2.
        if (value.status == null) { stmt.bindNull(2); } else { stmt.bindString(2, value.status); }
        if (value.real_name == null) { stmt.bindNull(3); } else { stmt.bindString(3, value.real_name); }
        stmt.bindLong(4, value.company_id);
        if (value.phone == null) { stmt.bindNull(5); } else { stmt.bindString(5, value.phone); }
        if (value.child_type == null) { stmt.bindNull(6); } else { stmt.bindString(6, value.child_type); }
        if (value.user_name == null) { stmt.bindNull(7); } else { stmt.bindString(7, value.user_name); }
        if (value.password == null) { stmt.bindNull(8); } else { stmt.bindString(8, value.password); }
        if (value.name == null) { stmt.bindNull(9); } else { stmt.bindString(9, value.name); }
        if (value.sex == null) { stmt.bindNull(10); } else { stmt.bindString(10, value.sex); }
        if (value.company_name == null) { stmt.bindNull(11); } else { stmt.bindString(11, value.company_name); }
        if (value.company_short_name == null) { stmt.bindNull(12); } else { stmt.bindString(12, value.company_short_name); }
        if (value.portrait_path == null) { stmt.bindNull(13); } else { stmt.bindString(13, value.portrait_path); }
        // balance at 14, score at 19 and non_present_balance at 35 are the floating-point columns.
        stmt.bindDouble(14, value.balance);
        if (value.service_type == null) { stmt.bindNull(15); } else { stmt.bindString(15, value.service_type); }
        if (value.bank_name == null) { stmt.bindNull(16); } else { stmt.bindString(16, value.bank_name); }
        if (value.bank_card_no == null) { stmt.bindNull(17); } else { stmt.bindString(17, value.bank_card_no); }
        if (value.cash_person_name == null) { stmt.bindNull(18); } else { stmt.bindString(18, value.cash_person_name); }
        stmt.bindDouble(19, value.score);
        if (value.company_phone == null) { stmt.bindNull(20); } else { stmt.bindString(20, value.company_phone); }
        if (value.app_key == null) { stmt.bindNull(21); } else { stmt.bindString(21, value.app_key); }
        if (value.device_no == null) { stmt.bindNull(22); } else { stmt.bindString(22, value.device_no); }
        stmt.bindLong(23, value.driver_type);
        stmt.bindLong(24, value.grade);
        if (value.level_name == null) { stmt.bindNull(25); } else { stmt.bindString(25, value.level_name); }
        if (value.qr_code == null) { stmt.bindNull(26); } else { stmt.bindString(26, value.qr_code); }
        stmt.bindLong(27, value.youxiangEnd);
        stmt.bindLong(28, value.youxiangStart);
        stmt.bindLong(29, value.isYouxiang);
        stmt.bindLong(30, value.auditType);
        if (value.reject == null) { stmt.bindNull(31); } else { stmt.bindString(31, value.reject); }
        stmt.bindLong(32, value.privilege_type);
        stmt.bindLong(33, value.privilege_nums);
        stmt.bindLong(34, value.switch_privilege);
        stmt.bindDouble(35, value.non_present_balance);
        if (value.introducer == null) { stmt.bindNull(36); } else { stmt.bindString(36, value.introducer); }
        stmt.bindLong(37, value.shop_score);
        stmt.bindLong(38, value.lv);
        if (value.lv_name == null) { stmt.bindNull(39); } else { stmt.bindString(39, value.lv_name); }
        if (value.lv_icon == null) { stmt.bindNull(40); } else { stmt.bindString(40, value.lv_icon); }
        stmt.bindLong(41, value.lv_no);
        stmt.bindLong(42, value.exp);
        stmt.bindLong(43, value.exp_strip);
        stmt.bindLong(44, value.next_exp);
        if (value.next_lv_name == null) { stmt.bindNull(45); } else { stmt.bindString(45, value.next_lv_name); }
      }
    };
    // Deletes by primary key only, one statement run per Employ passed in.
    this.__deletionAdapterOfEmploy = new EntityDeletionOrUpdateAdapter<Employ>(__db) {
      @Override
      public String createQuery() {
        // Only this id parameter is bound, so deleting an Employ with id 7 removes stored row 7
        // whatever its other fields hold.
        return "DELETE FROM `Employ` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Employ value) {
        stmt.bindLong(1, value.id);
      }
    };
    // Update helper whose binding repeats the insert order and then adds the id again for the
    // WHERE clause.
    this.__updateAdapterOfEmploy = new EntityDeletionOrUpdateAdapter<Employ>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw and undo this statement. In updateEmploy that
        // exception also skips the success mark, so the whole batch rolls back.
        return "UPDATE OR ABORT `Employ` SET `id` = ?,`status` = ?,`real_name` = ?,`company_id` = ?,`phone` = ?,`child_type` = ?,`user_name` = ?,`password` = ?,`name` = ?,`sex` = ?,`company_name` = ?,`company_short_name` = ?,`portrait_path` = ?,`balance` = ?,`service_type` = ?,`bank_name` = ?,`bank_card_no` = ?,`cash_person_name` = ?,`score` = ?,`company_phone` = ?,`app_key` = ?,`device_no` = ?,`driver_type` = ?,`grade` = ?,`level_name` = ?,`qr_code` = ?,`youxiangEnd` = ?,`youxiangStart` = ?,`isYouxiang` = ?,`auditType` = ?,`reject` = ?,`privilege_type` = ?,`privilege_nums` = ?,`switch_privilege` = ?,`non_present_balance` = ?,`introducer` = ?,`shop_score` = ?,`lv` = ?,`lv_name` = ?,`lv_icon` = ?,`lv_no` = ?,`exp` = ?,`exp_strip` = ?,`next_exp` = ?,`next_lv_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Employ value) {
        // Indexes 1 to 45 follow the same column order as the insert binding, so both lists must
        // change together.
        stmt.bindLong(1, value.id);
        if (value.status == null) { stmt.bindNull(2); } else { stmt.bindString(2, value.status); }
        if (value.real_name == null) { stmt.bindNull(3); } else { stmt.bindString(3, value.real_name); }
        stmt.bindLong(4, value.company_id);
        if (value.phone == null) { stmt.bindNull(5); } else { stmt.bindString(5, value.phone); }
        if (value.child_type == null) { stmt.bindNull(6); } else { stmt.bindString(6, value.child_type); }
        if (value.user_name == null) { stmt.bindNull(7); } else { stmt.bindString(7, value.user_name); }
        if (value.password == null) { stmt.bindNull(8); } else { stmt.bindString(8, value.password); }
        if (value.name == null) { stmt.bindNull(9); } else { stmt.bindString(9, value.name); }
        if (value.sex == null) { stmt.bindNull(10); } else { stmt.bindString(10, value.sex); }
        if (value.company_name == null) { stmt.bindNull(11); } else { stmt.bindString(11, value.company_name); }
        if (value.company_short_name == null) { stmt.bindNull(12); } else { stmt.bindString(12, value.company_short_name); }
        if (value.portrait_path == null) { stmt.bindNull(13); } else { stmt.bindString(13, value.portrait_path); }
        stmt.bindDouble(14, value.balance);
        if (value.service_type == null) { stmt.bindNull(15); } else { stmt.bindString(15, value.service_type); }
        if (value.bank_name == null) { stmt.bindNull(16); } else { stmt.bindString(16, value.bank_name); }
        if (value.bank_card_no == null) { stmt.bindNull(17); } else { stmt.bindString(17, value.bank_card_no); }
        if (value.cash_person_name == null) { stmt.bindNull(18); } else { stmt.bindString(18, value.cash_person_name); }
        stmt.bindDouble(19, value.score);
        if (value.company_phone == null) { stmt.bindNull(20); } else { stmt.bindString(20, value.company_phone); }
        if (value.app_key == null) { stmt.bindNull(21); } else { stmt.bindString(21, value.app_key); }
        if (value.device_no == null) { stmt.bindNull(22); } else { stmt.bindString(22, value.device_no); }
        stmt.bindLong(23, value.driver_type);
        stmt.bindLong(24, value.grade);
        if (value.level_name == null) { stmt.bindNull(25); } else { stmt.bindString(25, value.level_name); }
        if (value.qr_code == null) { stmt.bindNull(26); } else { stmt.bindString(26, value.qr_code); }
        stmt.bindLong(27, value.youxiangEnd);
        stmt.bindLong(28, value.youxiangStart);
        stmt.bindLong(29, value.isYouxiang);
        stmt.bindLong(30, value.auditType);
        if (value.reject == null) { stmt.bindNull(31); } else { stmt.bindString(31, value.reject); }
        stmt.bindLong(32, value.privilege_type);
        stmt.bindLong(33, value.privilege_nums);
        stmt.bindLong(34, value.switch_privilege);
        stmt.bindDouble(35, value.non_present_balance);
        if (value.introducer == null) { stmt.bindNull(36); } else { stmt.bindString(36, value.introducer); }
        stmt.bindLong(37, value.shop_score);
        stmt.bindLong(38, value.lv);
        if (value.lv_name == null) { stmt.bindNull(39); } else { stmt.bindString(39, value.lv_name); }
        if (value.lv_icon == null) { stmt.bindNull(40); } else { stmt.bindString(40, value.lv_icon); }
        stmt.bindLong(41, value.lv_no);
        stmt.bindLong(42, value.exp);
        stmt.bindLong(43, value.exp_strip);
        stmt.bindLong(44, value.next_exp);
        if (value.next_lv_name == null) { stmt.bindNull(45); } else { stmt.bindString(45, value.next_lv_name); }
        // The WHERE id uses the same value as column 1, so an update never moves a row to another
        // id. An Employ whose id is not stored updates nothing and counts 0.
        stmt.bindLong(46, value.id);
      }
    };
    // Shared statement with no parameters; deleteAll reuses it for every call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every driver row is removed.
        final String _query = "DELETE FROM Employ";
        return _query;
      }
    };
    // Shared statement whose single parameter is rebound on every deleteById call.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Employ WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertEmploy(final Employ... employs) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Makes a multi-driver insert all-or-nothing: if any row fails, setTransactionSuccessful is
    // skipped and endTransaction rolls back the rows already written.
    __db.beginTransaction();
    try {
      // With no arguments nothing is inserted and the empty transaction commits.
      __insertionAdapterOfEmploy.insert(employs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the total number of rows changed across all Employ arguments.
  @Override
  public int updateEmploy(final Employ... employs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per Employ and adds up the changed-row counts. For
      // three drivers of which two are stored, the result is 2.
      int _total = __updateAdapterOfEmploy.handleMultiple(employs);
      __db.setTransactionSuccessful();
      // The return sits inside try, so finally still ends and commits the transaction before the
      // caller receives the count.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the stored rows whose ids match the arguments, inside one transaction.
  @Override
  public void deleteEmploy(final Employ... employs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The deleted-row count from handleMultiple is dropped because this method returns nothing.
      __deletionAdapterOfEmploy.handleMultiple(employs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Looks up one driver by id, or returns null when none is stored.
  @Override
  public Employ findById(final long id) {
    final String _sql = "SELECT * FROM Employ WHERE id = ?";
    // Takes a pooled query object with one argument slot; it is released in finally so the pool
    // can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Employ _result;
      // At most one row can match an id. No match gives null, so callers must check the result
      // before use.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comEvterelComponentDbDaoEmploy(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Empties the whole table in one transaction.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released in finally after it ends, so a failed
    // delete still hands the statement back for reuse.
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

  // Removes the row with this id, if any.
  @Override
  public void deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // The id is bound before the transaction begins; an id that is not stored changes nothing and
    // does not throw.
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Returns every stored driver in the order SQLite reads them.
  @Override
  public List<Employ> findAll() {
    final String _sql = "SELECT * FROM Employ";
    // Zero argument slots because the query has no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from the row count; an empty table gives an empty list, never null.
      final List<Employ> _result = new ArrayList<Employ>(_cursor.getCount());
      // The cursor starts before the first row, so every row, including the first, is converted.
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comEvterelComponentDbDaoEmploy(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds a new Employ from the cursor's current row. Each column is found by name, so the
  // table's column order does not matter, but a missing column throws IllegalArgumentException.
  private Employ __entityCursorConverter_comEvterelComponentDbDaoEmploy(Cursor cursor) {
    final Employ _entity = new Employ();
    _entity.id = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id"));
    // getString returns null for a NULL cell, so a String stored as NULL reads back as null,
    // mirroring the insert binding.
    _entity.status = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "status"));
    _entity.real_name = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "real_name"));
    _entity.company_id = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "company_id"));
    _entity.phone = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "phone"));
    _entity.child_type = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "child_type"));
    _entity.user_name = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "user_name"));
    _entity.password = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "password"));
    _entity.name = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "name"));
    _entity.sex = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "sex"));
    _entity.company_name = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "company_name"));
    _entity.company_short_name = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "company_short_name"));
    _entity.portrait_path = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "portrait_path"));
    _entity.balance = cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, "balance"));
    _entity.service_type = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "service_type"));
    _entity.bank_name = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "bank_name"));
    _entity.bank_card_no = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "bank_card_no"));
    _entity.cash_person_name = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "cash_person_name"));
    _entity.score = cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, "score"));
    _entity.company_phone = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "company_phone"));
    _entity.app_key = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "app_key"));
    _entity.device_no = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "device_no"));
    _entity.driver_type = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "driver_type"));
    _entity.grade = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "grade"));
    _entity.level_name = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "level_name"));
    _entity.qr_code = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "qr_code"));
    _entity.youxiangEnd = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "youxiangEnd"));
    _entity.youxiangStart = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "youxiangStart"));
    _entity.isYouxiang = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isYouxiang"));
    _entity.auditType = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "auditType"));
    _entity.reject = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "reject"));
    _entity.privilege_type = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "privilege_type"));
    _entity.privilege_nums = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "privilege_nums"));
    _entity.switch_privilege = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "switch_privilege"));
    _entity.non_present_balance = cursor.getFloat(CursorUtil.getColumnIndexOrThrow(cursor, "non_present_balance"));
    _entity.introducer = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "introducer"));
    _entity.shop_score = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "shop_score"));
    _entity.lv = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "lv"));
    _entity.lv_name = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "lv_name"));
    _entity.lv_icon = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "lv_icon"));
    _entity.lv_no = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "lv_no"));
    _entity.exp = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "exp"));
    _entity.exp_strip = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "exp_strip"));
    _entity.next_exp = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "next_exp"));
    _entity.next_lv_name = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "next_lv_name"));
    return _entity;
  }

  // An empty list means Room needs no type converters: every Employ field maps directly to a
  // SQLite type.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
