/*
 * Reads whether the GPS location provider is enabled; SysHealthCheckActivity reports this as check
 * 2.
 */
package com.evterel.component.utils;

import android.content.Context;
import android.location.LocationManager;

public class PhoneFunc {

    /**
     * Whether the GPS provider is switched on in the system settings.
     */
    public static boolean isGPSEnable(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // This reflects only the system setting, not whether a fix is actually available.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
