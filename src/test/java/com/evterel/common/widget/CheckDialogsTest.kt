/*
 * Robolectric tests of the common dialogs and widgets, all hosted in one plain AppCompatActivity
 * created lazily for each test instance. Each test shows a view and clicks through click, which
 * idles the main looper so dismissals and posted callbacks finish. It then checks visibility and
 * the values handed to the callbacks.
 */
package com.evterel.common.widget

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.evterel.common.R
import com.evterel.component.base.RxBaseFragment
import com.evterel.component.widget.RxProgressHUD
import com.evterel.component.db.AppDataBase
import com.evterel.component.db.dao.Setting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.tencent.smtt.sdk.WebView as TbsWebView

@RunWith(RobolectricTestRunner::class)
class CheckDialogsTest {
    /**
     * JUnit makes a new instance for every test, so each test gets its own activity.
     */
    private val activity by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    private fun click(dialog: android.app.Dialog, id: Int) {
        // !! fails the test at once if the id is not in the dialog's layout.
        dialog.findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun obstacleButtonClosesAndRunsCallback() {
        var called = false
        val dialog = CheckObstacleDialog(activity) { called = true }.apply { show() }
        click(dialog, R.id.btn_sure)
        assertFalse(dialog.isShowing)
        assertTrue(called)
    }

    @Test
    fun listeningConfirmationShowsStoredContentForItsType() {
        // deleteAll first, so the dialog reads this one Setting row and not one left by another
        // test.
        AppDataBase.getInstance().settingDao().deleteAll()
        AppDataBase.getInstance().settingDao().insertSetting(Setting().apply {
            parttimeEmployContent = "<p>兼职</p>"
            fulltimeEmployContent = "<p>全职</p>"
        })
        var confirmed = -1
        fun show(type: Int) = ListeningConfirmationDialog(activity, type) { confirmed = it }.apply { show() }
        // The inner view is cast to a system WebView so its shadow can report the HTML passed to
        // the last loadDataWithBaseURL.
        fun content(dialog: ListeningConfirmationDialog) =
            shadowOf(dialog.findViewById<TbsWebView>(R.id.webview_info)!!.view as android.webkit.WebView)
                .lastLoadDataWithBaseURL.data

        // Type 1 shows the part-time content and type 2 the full-time content.
        val partTime = show(1)
        assertEquals("<p>兼职</p>", content(partTime))
        click(partTime, R.id.text_cancel)
        assertFalse(partTime.isShowing)
        // Cancel closes the dialog without calling back, so confirmed stays at -1.
        assertEquals(-1, confirmed)

        val fullTime = show(2)
        assertEquals("<p>全职</p>", content(fullTime))
        click(fullTime, R.id.text_ok)
        assertFalse(fullTime.isShowing)
        // OK passes the dialog's type to the callback.
        assertEquals(2, confirmed)
    }

    @Test
    fun orderLrLayoutShowsTitleAndContent() {
        val row = OrderLrLayout(activity).apply { setInfo("订单号", "1001") }
        assertEquals("订单号", row.findViewById<TextView>(R.id.text_tittle).text.toString())
        assertEquals("1001", row.findViewById<TextView>(R.id.text_content).text.toString())
    }

    /**
     * A minimal RxBaseFragment subclass that exposes showLoading and hideLoading to the test.
     */
    class LoadingFragment : RxBaseFragment() {
        /**
         * Any existing layout will do; the test uses only the loading dialog.
         */
        override fun getLayoutResId() = R.layout.view_l_r
        override fun finishCreateView(state: Bundle?) {}
        fun load(onDismiss: () -> Unit) = showLoading(false, "提示", "加载中") { onDismiss() }
        fun done() = hideLoading()
    }

    @Test
    fun fragmentLoadingHudShowsThenHides() {
        val fragment = LoadingFragment()
        // commitNow attaches the fragment synchronously, so it has its activity before load runs.
        activity.supportFragmentManager.beginTransaction().add(fragment, "loading").commitNow()
        var dismissed = false
        fragment.load { dismissed = true }
        // showLoading shows an RxProgressHUD, which is then the latest dialog.
        val hud = ShadowDialog.getLatestDialog() as RxProgressHUD
        assertTrue(hud.isShowing)
        fragment.done()
        // Idles so the dismissal and its listener run before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(hud.isShowing)
        assertTrue(dismissed)
    }
}
