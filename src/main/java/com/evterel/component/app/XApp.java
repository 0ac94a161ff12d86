/*
 * Stores the one Application object in a static field during onCreate and builds the app's shared
 * preferences on top of it. Every static accessor here needs onCreate to have run first; before
 * that they return null or throw.
 */
package com.evterel.component.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Base of the app's one Application object (XApp -> ComponentApp -> CommonApp). Holds the
 * instance and the preferences that login writes.
 */
public class XApp extends Application {
    private static XApp instance;

    public static XApp getInstance() {
        return instance;
    }

    public static SharedPreferences getMyPreferences() {
        // Always the same private file named "em"; this throws NullPointerException before
        // onCreate has set instance.
        return instance.getSharedPreferences("em", Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getPreferencesEditor() {
        // Each call returns a new Editor, and its changes are saved only when the caller calls
        // apply() or commit() on it.
        return getMyPreferences().edit();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
