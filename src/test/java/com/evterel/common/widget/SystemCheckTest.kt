/*
 * Runs the system-check dialog and the health-check screen under Robolectric, setting faults
 * through the shadowed connectivity and location services and the static MQTT status. It then
 * reads back the reported message, the stored check time and the screen title. Each dialog run
 * first stores 1 as the last check time, so a later 0 marks a failed check and a larger value a
 * passed one. Results come from posted or background work, so the main looper is idled, and it is
 * polled in real time where answers arrive on other threads. The MQTT status outlives a test, so
 * setUp marks it connected and tearDown resets it.
 */
package com.evterel.common.widget

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import com.amap.api.location.AMapLocation
import com.amap.api.location.APSService
import com.amap.api.location.AMapLocationListener
import com.evterel.common.R
import com.evterel.common.entity.SysCheckData
import com.evterel.common.push.MQManager
import com.evterel.component.app.XApp
import com.evterel.personal.activity.SysHealthCheckActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SystemCheckTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use takes the shadow of the current main looper rather than one captured
     * when the test object was built.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())
    /**
     * Last value the dialog passed to its callback; null means it has not reported yet, which the
     * polling loops test for.
     */
    private var message: String? = null
    private lateinit var dialog: SystemCheckDialog

    @Before
    fun setUp() {
        MQManager.mqttStatus = MQManager.MQTT_CONNECTED
    }

    @After
    fun tearDown() {
        MQManager.mqttStatus = MQManager.MQTT_NO_CONNECT
    }

    private fun runDialog(): String? {
        message = null
        // 1 differs from both outcomes: a failure writes 0 and a pass writes a value above 1.
        XApp.getPreferencesEditor().putLong("lastSysCheckTime", 1).apply()
        dialog = SystemCheckDialog(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()) { message = it }
        dialog.show()
        looper.idle()
        // idle runs what is already queued; idleFor then moves the clock five seconds so delayed
        // steps of the check also run before the message is read.
        looper.idleFor(Duration.ofSeconds(5))
        return message
    }

    private fun lastCheckTime() = XApp.getMyPreferences().getLong("lastSysCheckTime", -1)

    private fun gpsOn(on: Boolean) =
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, on)

    // AMap 6.5.1 binds its APSService for a fix and keeps the listeners in com.loc.d's list "e".
    private fun amapListener(): AMapLocationListener {
        // The newest bound connection belongs to the latest dialog run, so call this after
        // runDialog has started the location request.
        val connection = shadowOf(app).boundServiceConnections.last()
        val manager = connection.javaClass.getDeclaredField("a").apply { isAccessible = true }.get(connection)
        val listeners = manager.javaClass.getDeclaredField("e").apply { isAccessible = true }.get(manager) as List<*>
        // single() fails if more than one listener is registered, catching a check that asked for
        // location more than once.
        return listeners.single() as AMapLocationListener
    }

    private fun grantLocation() = shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)

    /**
     * Only the error code is set; the tests treat 0 as a good result and any other code as a
     * fault.
     */
    private fun fix(errorCode: Int) = AMapLocation("gps").apply { this.errorCode = errorCode }

    private fun waitFor(view: TextView, text: String) {
        // Up to 200 rounds of 50 ms, about ten seconds, idling first so text posted from
        // background work is applied; on timeout assertEquals shows the text actually seen.
        for (i in 0 until 200) {
            looper.idle()
            if (view.text.toString() == text) return
            Thread.sleep(50)
        }
        assertEquals(text, view.text.toString())
    }

    @Test
    fun failedCheckReportsFirstFaultSavesZeroAndOpensHealthCheck() {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val network = manager.activeNetworkInfo
        shadowOf(manager).setActiveNetworkInfo(null)
        assertEquals("网络连接未开启", runDialog())
        assertEquals(0L, lastCheckTime())
        assertFalse(dialog.isShowing)
        assertEquals(SysHealthCheckActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // Each later stage turns on exactly one fault, so every message shown maps to one cause.
        shadowOf(manager).setActiveNetworkInfo(network)
        MQManager.mqttStatus = MQManager.MQTT_NO_CONNECT
        assertEquals("后台通知消息异常", runDialog())
        MQManager.mqttStatus = MQManager.MQTT_CONNECTED
        gpsOn(false)
        assertEquals("定位功能未开启", runDialog())
    }

    @Test
    fun allOnAsksAmapForOneFixAndReportsIt() {
        // Without the location permission AMap answers the fix itself, with its code 12.
        runDialog()
        // The answer arrives asynchronously, so this polls up to 100 times, 50 ms apart, until the
        // callback sets message.
        for (i in 0 until 100) if (message == null) Thread.sleep(50).also { looper.idle() }
        assertEquals("定位异常,错误码:12", message)
        assertEquals(0L, lastCheckTime())
        assertEquals(SysHealthCheckActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        grantLocation()
        // With the permission granted, the dialog is still waiting after the five simulated
        // seconds, so message stays null until a result is delivered below.
        assertNull(runDialog())
        assertNotNull(app.packageManager.resolveService(Intent(app, APSService::class.java), 0))
        amapListener().onLocationChanged(fix(0))
        // An empty message is the pass report: the stored time moves above 1, the dialog closes
        // and no health-check screen starts.
        assertEquals("", message)
        assertTrue(lastCheckTime() > 1)
        assertFalse(dialog.isShowing)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun healthCheckShowsErrorCountThenRechecksOnTap() {
        MQManager.mqttStatus = MQManager.MQTT_NO_CONNECT
        gpsOn(false)
        grantLocation()
        val controller = Robolectric.buildActivity(SysHealthCheckActivity::class.java).create()
        val activity = controller.get()
        val title = activity.findViewById<TextView>(R.id.title)
        // The checking state lasts one second of real time, which a poll can miss: keep every text shown.
        val shown = mutableListOf<String>()
        title.doAfterTextChanged { shown += it.toString() }
        controller.start().postCreate(null).resume().visible()
        waitFor(title, "2项异常")
        // The title steps from checking to normal and then counts up as each failing result
        // arrives; distinct() drops repeats of the same text.
        assertEquals(listOf("系统检测中…", "系统正常", "1项异常", "2项异常"), shown.distinct())

        shown.clear()
        MQManager.mqttStatus = MQManager.MQTT_CONNECTED
        gpsOn(true)
        activity.findViewById<View>(R.id.img_check).performClick()
        waitFor(title, "系统正常")
        assertEquals(listOf("系统检测中…", "系统正常"), shown.distinct())
        // A location result with code 4 arrives after the other checks and on its own turns the
        // title to one fault.
        amapListener().onLocationChanged(fix(4))
        waitFor(title, "1项异常")
    }

    @Test
    fun headViewMergesResultsByType() {
        val head = SystemCheckHeadView(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        val title = head.findViewById<TextView>(R.id.title)
        // Results are kept per type: two failing types and one passing give two faults. A later
        // result for a type replaces its earlier one instead of adding to it, so the count falls
        // to one and then to none.
        head.setCheckData(SysCheckData(0, false))
        head.setCheckData(SysCheckData(1, false))
        head.setCheckData(SysCheckData(2, true))
        waitFor(title, "2项异常")
        head.setCheckData(SysCheckData(0, true))
        waitFor(title, "1项异常")
        head.setCheckData(SysCheckData(1, true))
        waitFor(title, "系统正常")
    }
}
