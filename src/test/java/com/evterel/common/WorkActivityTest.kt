/*
 * Starts WorkActivity with no driver stored and follows the start-up system check to its end: the
 * check dialog appears, the MQTT step fails with a toast, and the failure opens
 * SysHealthCheckActivity.
 */
package com.evterel.common

import android.os.Looper
import com.evterel.common.widget.SystemCheckDialog
import com.evterel.personal.activity.SysHealthCheckActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WorkActivityTest {

    @Test
    fun showsTheSystemCheckAndToastsItsFailure() {
        val activity = Robolectric.buildActivity(WorkActivity::class.java).setup().get()
        // The dialog is already showing after setup, before any time has passed.
        assertTrue(ShadowDialog.getLatestDialog() is SystemCheckDialog)
        // Advances the main looper's clock by six seconds, so the delayed steps of the check run
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // no driver is logged in, so push never connects and the check stops at MQTT
        assertEquals("后台通知消息异常", ShadowToast.getTextOfLatestToast())
        // nextStartedActivity reads the intent the activity started, without launching it.
        assertEquals(SysHealthCheckActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
