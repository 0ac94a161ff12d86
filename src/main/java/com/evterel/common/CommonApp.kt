package com.evterel.common

import com.evterel.component.ComponentApp
import com.evterel.component.app.XApp

/**
 * The Application that the manifest names: the last of XApp -> ComponentApp -> CommonApp.
 */
open class CommonApp : ComponentApp() {

    companion object {
        @JvmStatic
        fun getInstance(): CommonApp = XApp.getInstance() as CommonApp
    }
}
