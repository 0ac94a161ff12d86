/*
 * Runs four device checks and hands each result to SystemCheckHeadView. The view's start callback
 * triggers check, and its recheck callback returns the view to the start state so the user can run
 * the checks again. Checks 0 to 2 report at once; the location check reports later from the AMap
 * callback.
 */
package com.evterel.personal.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.amap.api.location.AMapLocationClient
import com.evterel.common.entity.SysCheckData
import com.evterel.common.push.MQManager
import com.evterel.common.widget.SystemCheckHeadView
import com.evterel.component.entity.NetWorkUtil
import com.evterel.component.utils.PhoneFunc
import com.evterel.personal.R

/**
 * Opened by SystemCheckDialog after a failed check: runs the same checks and shows their result.
 */
class SysHealthCheckActivity : AppCompatActivity() {

    private lateinit var headView: SystemCheckHeadView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sys_health_check)
        headView = findViewById(R.id.sys_check_head_view)
        headView.startCallBack = { check() }
        headView.reCheckCallBack = { headView.setStatus(SystemCheckHeadView.START_CHECK) }
        // Starts in START_CHECK; nothing is checked until the view calls startCallBack.
        headView.setStatus(SystemCheckHeadView.START_CHECK)
    }

    // Network, MQTT, GPS, then one AMap fix, each reported by its type.
    private fun check() {
        headView.setCheckData(SysCheckData(0, NetWorkUtil.checkEnable(this)))
        // Only MQTT_CONNECTED passes; any other status fails this check.
        headView.setCheckData(SysCheckData(1, MQManager.getMQStatus() == MQManager.MQTT_CONNECTED))
        headView.setCheckData(SysCheckData(2, PhoneFunc.isGPSEnable(this)))
        // A new client for each run, so every recheck asks for a fresh fix.
        val client = AMapLocationClient(this)
        client.setLocationListener {
            // Stopped on the first callback, so each run reports one location result.
            client.stopLocation()
            // Only errorCode 0 passes, and a null location also fails.
            headView.setCheckData(SysCheckData(3, it != null && it.errorCode == 0))
        }
        client.startLocation()
    }
}
