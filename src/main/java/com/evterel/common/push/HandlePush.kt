/*
 * Turns a pushed text into an app-wide broadcast that any receiver registered for that action
 * picks up.
 */
package com.evterel.common.push

import android.content.Intent

import com.evterel.common.CommonApp

/**
 * Hands each pushed message on, unchanged, as the app broadcast "mqtt_push_action" with the
 * text in "mqtt_push_msg", as MQManager sends "mqtt_notify_action".
 */
class HandlePush {

    companion object {
        /**
         * Built once, when the companion object is first loaded, and handed out by getInstance.
         */
        private val instance = HandlePush()

        @JvmStatic
        fun getInstance(): HandlePush = instance
    }

    fun handlePush(msg: String) {
        // The Intent names only an action, so it reaches every receiver registered for that
        // action. CommonApp.getInstance() fails if this runs before the Application's onCreate.
        CommonApp.getInstance().sendBroadcast(Intent("mqtt_push_action")
                .apply {
                    putExtra("mqtt_push_msg", msg)
                })
    }
}
