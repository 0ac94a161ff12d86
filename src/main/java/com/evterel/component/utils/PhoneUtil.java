/*
 * Small phone helpers: hiding the soft keyboard, masking a phone number for display and reading
 * the device's ANDROID_ID.
 */
package com.evterel.component.utils;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class PhoneUtil {

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused there is no window token to close the keyboard for, so the call
        // does nothing.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 13812345678 -> 138****5678
     */
    public static String getStarPhone(String phone) {
        // phone must not be null; a value shorter than 11 characters comes back unmasked, so 12345
        // stays 12345.
        if (phone.length() < 11) {
            return phone;
        }
        // Characters 3 to 6 become four stars and everything from index 7 on is kept, so a
        // 12-digit input keeps its last five digits.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * ANDROID_ID, or "" where the system has none (the Robolectric host).
     */
    public static String getUDID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
