package com.evterel.common.widget

import android.os.Looper
import com.amap.api.location.AMapLocationClient
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AmapProbeTest {
    @Test
    fun probe() {
        val ctx = RuntimeEnvironment.getApplication()
        try { AMapLocationClient(ctx); println("PROBE no privacy: ok") } catch (e: Exception) { println("PROBE no privacy: $e") }
        AMapLocationClient.updatePrivacyShow(ctx, true, true)
        AMapLocationClient.updatePrivacyAgree(ctx, true)
        val c = AMapLocationClient(ctx)
        var got: Any? = "none"
        c.setLocationListener { got = it; println("PROBE cb " + it?.errorCode + " " + it?.errorInfo + " " + Thread.currentThread().name) }
        c.startLocation()
        println("PROBE started")
        for (i in 0 until 100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100); if (got != "none") break }
        println("PROBE got=$got")
        println("PROBE services=" + shadowOf(ctx).peekNextStartedService() + " bound=" + shadowOf(ctx).boundServiceConnections)
    }
}
