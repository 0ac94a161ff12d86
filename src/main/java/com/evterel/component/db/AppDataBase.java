/*
 * Room database stored in the file driver.db, built lazily as one process-wide instance on the
 * application context that XApp provides. It exposes one abstract accessor per DAO; callers call
 * getInstance() first and then pick the DAO they need. Room supplies the implementations of the
 * abstract accessors.
 */
package com.evterel.component.db;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.evterel.component.app.XApp;
import com.evterel.component.db.dao.DymOrderDao;
import com.evterel.component.db.dao.EmployDao;
import com.evterel.component.db.dao.PackagePermissionDao;
import com.evterel.component.db.dao.RecordDao;
import com.evterel.component.db.dao.RecordNaviDao;
import com.evterel.component.db.dao.ServiceTimeDao;
import com.evterel.component.db.dao.SettingDao;
import com.evterel.component.db.dao.SwitchRecordDao;
import com.evterel.component.db.dao.SystemConfigDao;
import com.evterel.component.db.upDao.EmLocEmployDao;
import com.evterel.component.db.upDao.EmLocUpDao;
import com.evterel.component.db.upDao.EmployUpDao;

public abstract class AppDataBase extends RoomDatabase {
    private static AppDataBase mAppDatabase;

    public abstract DymOrderDao dymOrderDao();

    public abstract EmployDao employDao();

    public abstract RecordDao getRecordDao();

    public abstract SettingDao settingDao();

    public abstract SystemConfigDao systemConfigDao();

    public abstract RecordNaviDao getRecordNaviDao();

    public abstract PackagePermissionDao getPackagePermissionDao();

    public abstract ServiceTimeDao getServiceTimeDao();

    public abstract SwitchRecordDao getEnableRecordDao();

    public abstract EmployUpDao getEmployUpDao();

    public abstract EmLocEmployDao getEmLocEmployDao();

    public abstract EmLocUpDao getEmLocUpDao();
    /**
     * 单例模式获取数据库实例
     *
     */
    public static synchronized AppDataBase getInstance() {
        // Because the method is synchronized, concurrent first calls build only one instance;
        // every later call returns the cached one.
        if (mAppDatabase == null) {
            mAppDatabase = buildDataBase();
        }
        return mAppDatabase;
    }

    private static AppDataBase buildDataBase() {
        // allowMainThreadQueries lets DAO calls run on the UI thread without Room's main-thread
        // check throwing.
        return Room.databaseBuilder(XApp.getInstance(),
                AppDataBase.class, "driver.db")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration() //升级时版本不对直接删库
                .build();
    }
}
