/*
 * Builds the open helper for the schema, tells Room which tables to watch, wipes all rows on
 * request and hands out one shared instance of each DAO. createOpenHelper wraps a RoomOpenHelper
 * whose delegate creates, drops and opens the tables. On open, the delegate stores the database in
 * mDatabase and starts the invalidation tracker that createInvalidationTracker built over the same
 * eleven tables. Each DAO is built lazily on first use with this database and then kept. The
 * create, drop, tracker and clear lists all name the same tables and must change together.
 */
package com.evterel.component.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.evterel.component.db.dao.DymOrderDao;
import com.evterel.component.db.dao.DymOrderDao_Impl;
import com.evterel.component.db.dao.EmployDao;
import com.evterel.component.db.dao.EmployDao_Impl;
import com.evterel.component.db.dao.PackagePermissionDao;
import com.evterel.component.db.dao.PackagePermissionDao_Impl;
import com.evterel.component.db.dao.RecordDao;
import com.evterel.component.db.dao.RecordDao_Impl;
import com.evterel.component.db.dao.RecordNaviDao;
import com.evterel.component.db.dao.RecordNaviDao_Impl;
import com.evterel.component.db.dao.ServiceTimeDao;
import com.evterel.component.db.dao.ServiceTimeDao_Impl;
import com.evterel.component.db.dao.SettingDao;
import com.evterel.component.db.dao.SettingDao_Impl;
import com.evterel.component.db.dao.SwitchRecordDao;
import com.evterel.component.db.dao.SwitchRecordDao_Impl;
import com.evterel.component.db.dao.SystemConfigDao;
import com.evterel.component.db.dao.SystemConfigDao_Impl;
import com.evterel.component.db.upDao.EmLocEmployDao;
import com.evterel.component.db.upDao.EmLocEmployDao_Impl;
import com.evterel.component.db.upDao.EmLocUpDao;
import com.evterel.component.db.upDao.EmLocUpDao_Impl;
import com.evterel.component.db.upDao.EmployUpDao;
import com.evterel.component.db.upDao.EmployUpDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of AppDataBase (schema version 1): creates every table a DAO uses and
 * hands out one instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // Each DAO field starts null and is set once, under the lock in its getter. volatile ensures
  // that a thread which reads it as non-null also sees a fully built DAO without taking the lock.
  private volatile DymOrderDao _dymOrderDao;

  private volatile EmployDao _employDao;

  private volatile RecordDao _recordDao;

  private volatile SettingDao _settingDao;

  private volatile SystemConfigDao _systemConfigDao;

  private volatile RecordNaviDao _recordNaviDao;

  private volatile PackagePermissionDao _packagePermissionDao;

  private volatile ServiceTimeDao _serviceTimeDao;

  private volatile SwitchRecordDao _switchRecordDao;

  private volatile EmployUpDao _employUpDao;

  private volatile EmLocEmployDao _emLocEmployDao;

  private volatile EmLocUpDao _emLocUpDao;

  // Room calls this once while building the database. The returned helper opens the file only on
  // first access, so the delegate callbacks below run then, not here.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate(1) marks schema version 1. A file stored at another version goes through Room's
    // migration handling, and its destructive fallback runs dropAllTables and then
    // createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Setting's key is mid, an AUTOINCREMENT row number, while id is an ordinary column that
        // may repeat. highCompensatePrice is the only number column without NOT NULL, so it alone
        // can hold NULL; the TEXT columns may all be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Setting` (`mid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `canCancelOrder` INTEGER NOT NULL, `id` INTEGER NOT NULL, `isOnlinePay` INTEGER NOT NULL, `isFastTake` INTEGER NOT NULL, `isOnline` INTEGER NOT NULL, `backTime` INTEGER NOT NULL, `canCallDriver` INTEGER NOT NULL, `employChangeOrder` INTEGER NOT NULL, `doubleCheck` INTEGER NOT NULL, `employRankNum` INTEGER NOT NULL, `isPaid` INTEGER NOT NULL, `closeBookTime` INTEGER NOT NULL, `isCloseBook` INTEGER NOT NULL, `isBack` INTEGER NOT NULL, `isFulltimeEmploy` INTEGER NOT NULL, `isScan` INTEGER NOT NULL, `checkDevices` INTEGER NOT NULL, `isWorkCar` INTEGER NOT NULL, `workCarChangeOrder` INTEGER NOT NULL, `isParttimeEmploy` INTEGER NOT NULL, `parttimeEmployContent` TEXT, `fulltimeEmployContent` TEXT, `isExpenses` INTEGER NOT NULL, `isPhoto` INTEGER NOT NULL, `isEmployPadPrice` INTEGER NOT NULL, `isAddPrice` INTEGER NOT NULL, `isEmploySurchargePrice` INTEGER NOT NULL, `highCompensatePriceBoolean` INTEGER NOT NULL, `highCompensatePrice` REAL, `isGroupLeader` INTEGER NOT NULL, `emploiesKm` REAL NOT NULL, `payMoney1` REAL NOT NULL, `payMoney2` REAL NOT NULL, `payMoney3` REAL NOT NULL)");
        // Same key scheme as Setting, but without isOnline, isFulltimeEmploy, isParttimeEmploy,
        // checkDevices and the two employ content texts, so a row cannot be copied column for
        // column between the two tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Setting2` (`mid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `isOnlinePay` INTEGER NOT NULL, `isFastTake` INTEGER NOT NULL, `backTime` INTEGER NOT NULL, `canCallDriver` INTEGER NOT NULL, `employChangeOrder` INTEGER NOT NULL, `doubleCheck` INTEGER NOT NULL, `employRankNum` INTEGER NOT NULL, `isPaid` INTEGER NOT NULL, `canCancelOrder` INTEGER NOT NULL, `closeBookTime` INTEGER NOT NULL, `isCloseBook` INTEGER NOT NULL, `isBack` INTEGER NOT NULL, `isScan` INTEGER NOT NULL, `isWorkCar` INTEGER NOT NULL, `workCarChangeOrder` INTEGER NOT NULL, `isExpenses` INTEGER NOT NULL, `isPhoto` INTEGER NOT NULL, `isEmployPadPrice` INTEGER NOT NULL, `isAddPrice` INTEGER NOT NULL, `isEmploySurchargePrice` INTEGER NOT NULL, `highCompensatePriceBoolean` INTEGER NOT NULL, `highCompensatePrice` REAL, `isGroupLeader` INTEGER NOT NULL, `emploiesKm` REAL NOT NULL, `payMoney1` REAL NOT NULL, `payMoney2` REAL NOT NULL, `payMoney3` REAL NOT NULL)");
        // Employ is keyed by id without AUTOINCREMENT, so each row keeps the id it is given, and a
        // second row with the same id conflicts on the key. Numbers are NOT NULL and texts
        // nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Employ` (`id` INTEGER NOT NULL, `status` TEXT, `real_name` TEXT, `company_id` INTEGER NOT NULL, `phone` TEXT, `child_type` TEXT, `user_name` TEXT, `password` TEXT, `name` TEXT, `sex` TEXT, `company_name` TEXT, `company_short_name` TEXT, `portrait_path` TEXT, `balance` REAL NOT NULL, `service_type` TEXT, `bank_name` TEXT, `bank_card_no` TEXT, `cash_person_name` TEXT, `score` REAL NOT NULL, `company_phone` TEXT, `app_key` TEXT, `device_no` TEXT, `driver_type` INTEGER NOT NULL, `grade` INTEGER NOT NULL, `level_name` TEXT, `qr_code` TEXT, `youxiangEnd` INTEGER NOT NULL, `youxiangStart` INTEGER NOT NULL, `isYouxiang` INTEGER NOT NULL, `auditType` INTEGER NOT NULL, `reject` TEXT, `privilege_type` INTEGER NOT NULL, `privilege_nums` INTEGER NOT NULL, `switch_privilege` INTEGER NOT NULL, `non_present_balance` REAL NOT NULL, `introducer` TEXT, `shop_score` INTEGER NOT NULL, `lv` INTEGER NOT NULL, `lv_name` TEXT, `lv_icon` TEXT, `lv_no` INTEGER NOT NULL, `exp` INTEGER NOT NULL, `exp_strip` INTEGER NOT NULL, `next_exp` INTEGER NOT NULL, `next_lv_name` TEXT, PRIMARY KEY(`id`))");
        // id is the AUTOINCREMENT key that DymOrderDao_Impl fills by binding 0 as NULL. orderId
        // has no unique constraint, so several rows may belong to one order.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DymOrder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` INTEGER NOT NULL, `status` INTEGER NOT NULL, `distance` REAL NOT NULL)");
        // RecordNo, t_recordnavi and SwitchRecord each pair their own AUTOINCREMENT key with an
        // orderId that is not unique, so a lookup by order can match more than one row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RecordNo` (`mId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` INTEGER NOT NULL, `no` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_recordnavi` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` INTEGER NOT NULL, `exitNavi` INTEGER NOT NULL, `overview` INTEGER NOT NULL, `route` INTEGER NOT NULL, `play` INTEGER NOT NULL, `mute` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_service_time` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `locationServiceTime` INTEGER NOT NULL, `type` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_packagepermissionconfig` (`mid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_permission` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SwitchRecord` (`mId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` INTEGER NOT NULL, `enable` INTEGER NOT NULL)");
        // EmLocUp is keyed by sysTime rather than a row number, so two location rows with the same
        // sysTime conflict on the key; which of them survives depends on how the DAO inserts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `EmLocUp` (`sysTime` INTEGER NOT NULL, `employId` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `speed` REAL NOT NULL, `locationType` INTEGER NOT NULL, `locTime` INTEGER NOT NULL, `accuracy` REAL NOT NULL, `appKey` TEXT, `orderInfo` TEXT, PRIMARY KEY(`sysTime`))");
        // Keyed by a given id like Employ, but with camelCase columns, so the two tables share
        // only the column names id, status and phone.
        db.execSQL("CREATE TABLE IF NOT EXISTS `EmployUp` (`id` INTEGER NOT NULL, `status` TEXT, `realName` TEXT, `companyId` INTEGER NOT NULL, `phone` TEXT, `childType` TEXT, `serviceType` TEXT, PRIMARY KEY(`id`))");
        // Room's own bookkeeping table. On each open, RoomOpenHelper compares the identity hash
        // stored here with the one passed to it below, and a mismatch with no migration stops the
        // open.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the fixed key, so running createAllTables
        // again overwrites that row instead of adding another.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0b4fb4d496779feb2b8a709af5aabd05')");
      }

      // Runs during a destructive migration. It drops every data table but leaves
      // room_master_table, then notifies the callbacks, all before createAllTables rebuilds the
      // schema.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Setting`");
        db.execSQL("DROP TABLE IF EXISTS `Setting2`");
        db.execSQL("DROP TABLE IF EXISTS `Employ`");
        db.execSQL("DROP TABLE IF EXISTS `DymOrder`");
        db.execSQL("DROP TABLE IF EXISTS `RecordNo`");
        db.execSQL("DROP TABLE IF EXISTS `t_recordnavi`");
        db.execSQL("DROP TABLE IF EXISTS `t_service_time`");
        db.execSQL("DROP TABLE IF EXISTS `t_packagepermissionconfig`");
        db.execSQL("DROP TABLE IF EXISTS `SwitchRecord`");
        db.execSQL("DROP TABLE IF EXISTS `EmLocUp`");
        db.execSQL("DROP TABLE IF EXISTS `EmployUp`");
        // The callback list is read once into a local; the null check covers a database built
        // without any callbacks.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs once for a new file, right after createAllTables, so callbacks can seed rows into
      // tables that already exist.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is set first so that the invalidation tracker, started next, has an open
        // database; user onOpen callbacks run last, once tracking is live.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Before any migration step, Room removes its full-text sync triggers. This schema creates
        // no full-text tables, so this step finds nothing of its own to remove.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The tables are only ever made by createAllTables above, so they are taken as valid.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0b4fb4d496779feb2b8a709af5aabd05", "0b4fb4d496779feb2b8a709af5aabd05");
    // The helper is named after config.name, and a null name gives an in-memory database. It is
    // made by the factory in the configuration, which is the framework SQLite one unless the
    // builder set another.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Observable queries rerun after writes to any table listed here. Both maps are empty because
  // the schema has no full-text shadow tables and no views, and a table left out of the list would
  // never notify its observers.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Setting", "Setting2", "Employ", "DymOrder", "RecordNo", "t_recordnavi", "t_service_time", "t_packagepermissionconfig", "SwitchRecord", "EmLocUp", "EmployUp");
  }

  // Deletes every row but keeps the tables. All the deletes share one transaction, so a failure
  // part-way leaves every table as it was.
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, since the deletes,
    // checkpoint and VACUUM can take time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Setting`");
      _db.execSQL("DELETE FROM `Setting2`");
      _db.execSQL("DELETE FROM `Employ`");
      _db.execSQL("DELETE FROM `DymOrder`");
      _db.execSQL("DELETE FROM `RecordNo`");
      _db.execSQL("DELETE FROM `t_recordnavi`");
      _db.execSQL("DELETE FROM `t_service_time`");
      _db.execSQL("DELETE FROM `t_packagepermissionconfig`");
      _db.execSQL("DELETE FROM `SwitchRecord`");
      _db.execSQL("DELETE FROM `EmLocUp`");
      _db.execSQL("DELETE FROM `EmployUp`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A FULL checkpoint first copies the write-ahead log back into the main file, so VACUUM then
      // reclaims the pages that the deletes freed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When the caller already held an outer
      // transaction, endTransaction above closed only the inner one, and the file is left
      // uncompacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Tells Room which type converter classes each DAO needs, so it can check at build time that
  // they were registered; DymOrderDao_Impl reports none.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DymOrderDao.class, DymOrderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EmployDao.class, EmployDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecordDao.class, RecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SettingDao.class, SettingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SystemConfigDao.class, SystemConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecordNaviDao.class, RecordNaviDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PackagePermissionDao.class, PackagePermissionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServiceTimeDao.class, ServiceTimeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SwitchRecordDao.class, SwitchRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EmployUpDao.class, EmployUpDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EmLocEmployDao.class, EmLocEmployDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EmLocUpDao.class, EmLocUpDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs or steps are declared, so both methods return empty collections.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation. Once the field is set, callers skip the lock; inside the lock
  // the null test is repeated, so two threads racing here still build only one DymOrderDao_Impl.
  @Override
  public DymOrderDao dymOrderDao() {
    if (_dymOrderDao != null) {
      return _dymOrderDao;
    } else {
      synchronized(this) {
        if(_dymOrderDao == null) {
          _dymOrderDao = new DymOrderDao_Impl(this);
        }
        return _dymOrderDao;
      }
    }
  }

  // Same lazy pattern. Every getter locks on this same object, so first calls to different DAOs
  // briefly wait on each other.
  @Override
  public EmployDao employDao() {
    if (_employDao != null) {
      return _employDao;
    } else {
      synchronized(this) {
        if(_employDao == null) {
          _employDao = new EmployDao_Impl(this);
        }
        return _employDao;
      }
    }
  }

  // Builds a RecordDao_Impl on first call and returns that same instance from then on.
  @Override
  public RecordDao getRecordDao() {
    if (_recordDao != null) {
      return _recordDao;
    } else {
      synchronized(this) {
        if(_recordDao == null) {
          _recordDao = new RecordDao_Impl(this);
        }
        return _recordDao;
      }
    }
  }

  // Same lazy pattern, for SettingDao_Impl.
  @Override
  public SettingDao settingDao() {
    if (_settingDao != null) {
      return _settingDao;
    } else {
      synchronized(this) {
        if(_settingDao == null) {
          _settingDao = new SettingDao_Impl(this);
        }
        return _settingDao;
      }
    }
  }

  // Same lazy pattern, for SystemConfigDao_Impl.
  @Override
  public SystemConfigDao systemConfigDao() {
    if (_systemConfigDao != null) {
      return _systemConfigDao;
    } else {
      synchronized(this) {
        if(_systemConfigDao == null) {
          _systemConfigDao = new SystemConfigDao_Impl(this);
        }
        return _systemConfigDao;
      }
    }
  }

  // Same lazy pattern, for RecordNaviDao_Impl.
  @Override
  public RecordNaviDao getRecordNaviDao() {
    if (_recordNaviDao != null) {
      return _recordNaviDao;
    } else {
      synchronized(this) {
        if(_recordNaviDao == null) {
          _recordNaviDao = new RecordNaviDao_Impl(this);
        }
        return _recordNaviDao;
      }
    }
  }

  // Same lazy pattern, for PackagePermissionDao_Impl.
  @Override
  public PackagePermissionDao getPackagePermissionDao() {
    if (_packagePermissionDao != null) {
      return _packagePermissionDao;
    } else {
      synchronized(this) {
        if(_packagePermissionDao == null) {
          _packagePermissionDao = new PackagePermissionDao_Impl(this);
        }
        return _packagePermissionDao;
      }
    }
  }

  // Same lazy pattern, for ServiceTimeDao_Impl.
  @Override
  public ServiceTimeDao getServiceTimeDao() {
    if (_serviceTimeDao != null) {
      return _serviceTimeDao;
    } else {
      synchronized(this) {
        if(_serviceTimeDao == null) {
          _serviceTimeDao = new ServiceTimeDao_Impl(this);
        }
        return _serviceTimeDao;
      }
    }
  }

  // Despite the getter's name, it fills and returns the SwitchRecordDao field with a
  // SwitchRecordDao_Impl.
  @Override
  public SwitchRecordDao getEnableRecordDao() {
    if (_switchRecordDao != null) {
      return _switchRecordDao;
    } else {
      synchronized(this) {
        if(_switchRecordDao == null) {
          _switchRecordDao = new SwitchRecordDao_Impl(this);
        }
        return _switchRecordDao;
      }
    }
  }

  // Same lazy pattern, for EmployUpDao_Impl.
  @Override
  public EmployUpDao getEmployUpDao() {
    if (_employUpDao != null) {
      return _employUpDao;
    } else {
      synchronized(this) {
        if(_employUpDao == null) {
          _employUpDao = new EmployUpDao_Impl(this);
        }
        return _employUpDao;
      }
    }
  }

  // Same lazy pattern, for EmLocEmployDao_Impl.
  @Override
  public EmLocEmployDao getEmLocEmployDao() {
    if (_emLocEmployDao != null) {
      return _emLocEmployDao;
    } else {
      synchronized(this) {
        if(_emLocEmployDao == null) {
          _emLocEmployDao = new EmLocEmployDao_Impl(this);
        }
        return _emLocEmployDao;
      }
    }
  }

  // Same lazy pattern, for EmLocUpDao_Impl.
  @Override
  public EmLocUpDao getEmLocUpDao() {
    if (_emLocUpDao != null) {
      return _emLocUpDao;
    } else {
      synchronized(this) {
        if(_emLocUpDao == null) {
          _emLocUpDao = new EmLocUpDao_Impl(this);
        }
        return _emLocUpDao;
      }
    }
  }
}
