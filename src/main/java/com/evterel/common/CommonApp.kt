/*
 * Turns on AMap's privacy consent once the base classes have set the app instance and started
 * ARouter, and gives Kotlin and Java code typed access to that single instance.
 */
package com.evterel.common

import com.amap.api.location.AMapLocationClient
import com.evterel.component.ComponentApp
import com.evterel.component.app.XApp

/**
 * The Application that the manifest names: the last of XApp -> ComponentApp -> CommonApp.
 */
open class CommonApp : ComponentApp() {

    override fun onCreate() {
        super.onCreate()
        // AMap's location client refuses to start until the app has shown and accepted its privacy terms
        AMapLocationClient.updatePrivacyShow(this, true, true)
        AMapLocationClient.updatePrivacyAgree(this, true)
    }

    companion object {
        /**
         * The cast throws if XApp.getInstance() is still null, which it is until XApp.onCreate has
         * run, or if the manifest names some other Application class.
         */
        @JvmStatic
        fun getInstance(): CommonApp = XApp.getInstance() as CommonApp
    }
}
