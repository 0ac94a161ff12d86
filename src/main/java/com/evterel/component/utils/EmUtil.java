/*
 * Static accessors over the app's shared preferences and local database: the stored driver id keys
 * the lookup of the Employ row, and a few login values are read and written under fixed keys.
 */
package com.evterel.component.utils;

import com.evterel.component.app.XApp;
import com.evterel.component.db.AppDataBase;
import com.evterel.component.db.dao.Employ;

/**
 * The logged-in driver, from the preferences that login writes.
 */
public class EmUtil {

    public static Employ getEmployInfo() {
        // With no driver stored the id is 0, so the lookup runs with id 0.
        return AppDataBase.getInstance().employDao().findById(getEmployId());
    }

    public static long getEmployId() {
        // 0 while no driver is stored; MQManagerTest writes 47 here to act as a logged-in driver.
        return XApp.getMyPreferences().getLong("driverId", 0);
    }

    public static String getAppKey() {
        // An empty string when no key has been stored.
        return XApp.getMyPreferences().getString("app_key", "");
    }

    public static void putLastSysCheckTime(long time) {
        XApp.getPreferencesEditor().putLong("lastSysCheckTime", time).apply();
    }

    public static void putLoginPhone(String phone) {
        XApp.getPreferencesEditor().putString("login_phone", phone).apply();
    }

    public static String getLoginPhone() {
        return XApp.getMyPreferences().getString("login_phone", "");
    }
}
