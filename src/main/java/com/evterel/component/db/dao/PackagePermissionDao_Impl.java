/*
 * Room-backed implementation of PackagePermissionDao for table t_packagepermissionconfig, which
 * has the columns mid and package_permission. The constructor prepares one adapter for insert and
 * one for update; each adapter holds its SQL and binds entity fields to statement parameters.
 * insertConfig and updateConfig wrap those adapters in their own transaction. findOne reads the
 * first row through a cursor and maps it to an object by hand.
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
public final class PackagePermissionDao_Impl implements PackagePermissionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PackagePermissionConfig> __insertionAdapterOfPackagePermissionConfig;

  private final EntityDeletionOrUpdateAdapter<PackagePermissionConfig> __updateAdapterOfPackagePermissionConfig;

  public PackagePermissionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPackagePermissionConfig = new EntityInsertionAdapter<PackagePermissionConfig>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL instead of a mid of 0, which lets SQLite choose the key when
        // mid is an integer primary key. OR REPLACE makes a nonzero mid that already exists
        // overwrite that row.
        return "INSERT OR REPLACE INTO `t_packagepermissionconfig` (`mid`,`package_permission`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PackagePermissionConfig value) {
        stmt.bindLong(1, value.getMid());
        // A null string must go through bindNull, because bindString rejects null.
        if (value.getPackage_permission() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackage_permission());
        }
      }
    };
    this.__updateAdapterOfPackagePermissionConfig = new EntityDeletionOrUpdateAdapter<PackagePermissionConfig>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 and 2 are the new values and parameter 3 is the key in WHERE. bind passes
        // getMid to both 1 and 3, so an update never changes mid itself.
        return "UPDATE OR REPLACE `t_packagepermissionconfig` SET `mid` = ?,`package_permission` = ? WHERE `mid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PackagePermissionConfig value) {
        stmt.bindLong(1, value.getMid());
        if (value.getPackage_permission() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackage_permission());
        }
        stmt.bindLong(3, value.getMid());
      }
    };
  }

  @Override
  public void insertConfig(final PackagePermissionConfig... packagePermissionConfigs) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful runs only after every insert returns. If any insert throws,
    // endTransaction in finally rolls back, so either all given configs are written or none are.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPackagePermissionConfig.insert(packagePermissionConfigs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateConfig(final PackagePermissionConfig... packagePermissionConfigs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple adds up the rows changed for every config passed in. For example, with two
      // configs where only one mid exists in the table, it returns 1.
      int _total = __updateAdapterOfPackagePermissionConfig.handleMultiple(packagePermissionConfigs);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PackagePermissionConfig findOne() {
    // With no ORDER BY, LIMIT 1 returns whichever row SQLite yields first.
    final String _sql = "SELECT * FROM t_packagepermissionconfig LIMIT 1 OFFSET 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Both column indexes are looked up by name once, and the lookup throws if a column is
      // missing.
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfPackagePermission = CursorUtil.getColumnIndexOrThrow(_cursor, "package_permission");
      final PackagePermissionConfig _result;
      // An empty table yields null instead of an exception, so callers must check for null.
      if(_cursor.moveToFirst()) {
        _result = new PackagePermissionConfig();
        final int _tmpMid;
        _tmpMid = _cursor.getInt(_cursorIndexOfMid);
        _result.setMid(_tmpMid);
        final String _tmpPackage_permission;
        // A NULL in the column comes back as a null package_permission rather than an empty
        // string.
        if (_cursor.isNull(_cursorIndexOfPackagePermission)) {
          _tmpPackage_permission = null;
        } else {
          _tmpPackage_permission = _cursor.getString(_cursorIndexOfPackagePermission);
        }
        _result.setPackage_permission(_tmpPackage_permission);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query object is released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because both columns map to plain int and String values.
    return Collections.emptyList();
  }
}
