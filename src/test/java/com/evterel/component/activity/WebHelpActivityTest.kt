/*
 * Opens WebHelpActivity with a title and one key/value extra per case, then checks through the
 * WebView shadow what it loaded, how back is handled and how the file chooser answers. The
 * agreement case needs the test API server and polls the looper until its content has been loaded
 * as data. The chooser test walks the storage tip dialog, the gallery launch and the result,
 * recording in order each value given to the ValueCallback.
 */
package com.evterel.component.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.Button
import com.evterel.TestServers
import com.evterel.component.R
import com.evterel.component.widget.CusToolbar
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.PictureFileUtils
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WebHelpActivityTest {
    /**
     * Every call builds and sets up a new activity, so cases share no WebView state.
     */
    private fun open(key: String, value: String): WebHelpActivity = Robolectric.buildActivity(WebHelpActivity::class.java,
            Intent().putExtra(WebHelpActivity.TITLE, "T").putExtra(key, value)).setup().get()

    private fun web(a: Activity) = shadowOf(a.findViewById<WebView>(R.id.webview))

    @Test
    fun eachExtraLoadsItsPageOrContent() {
        // These keys load their value itself as the URL.
        for (key in listOf(WebHelpActivity.JOIN_NOW, WebHelpActivity.SHOW_PROGRESS, WebHelpActivity.EXAMINE_FAILED,
                WebHelpActivity.MINI_PROGRAM_PAYMENT)) {
            assertEquals("http://h5.company.example/#/$key", web(open(key, "http://h5.company.example/#/$key")).lastLoadedUrl)
        }
        // PRIVACY loads a fixed page whatever its value.
        assertTrue(web(open(WebHelpActivity.PRIVACY, "1")).lastLoadedUrl.contains("scatteredPage/gaodeAreggment"))
        // HTML under CONTENT is loaded as data with a base URL, not as a URL.
        assertEquals("<p>hi</p>", web(open(WebHelpActivity.CONTENT, "<p>hi</p>")).lastLoadDataWithBaseURL.data)

        TestServers.ensureApi()
        // The value is sent to the API server and the page arrives later, so the loop idles the
        // main looper, 50 ms apart, until data has been loaded.
        val agreement = web(open(WebHelpActivity.DRIVERSERVICEAGREEMENT, "a3c1e0b6f2d94b7e9c5a1f0e8d7c6b51"))
        for (i in 0..200) {
            if (agreement.lastLoadDataWithBaseURL != null) break
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }
        // Raw HTML goes in whole: loadData would read "%" and "#" as parts of a URL.
        assertTrue(agreement.lastLoadDataWithBaseURL.data.contains("蓉城代驾司机服务协议"))
        assertTrue(agreement.lastLoadDataWithBaseURL.data.endsWith("20%。</p>"))

        // HEALTH_CLOCKING, given as the CONTENT value, loads a page with an employ_id query
        // instead of HTML data.
        val health = open(WebHelpActivity.CONTENT, WebHelpActivity.HEALTH_CLOCKING)
        assertTrue(web(health).lastLoadedUrl.contains("/healthy/clockIn?employ_id="))
        // The toolbar's right text starts another WebHelpActivity with PUNCH_IN_RECORD as CONTENT,
        // and on that screen the right text is hidden.
        health.findViewById<CusToolbar>(R.id.cus_toolbar).rightText.performClick()
        val record = shadowOf(health).nextStartedActivity
        assertEquals(WebHelpActivity.PUNCH_IN_RECORD, record.getStringExtra(WebHelpActivity.CONTENT))
        val punch = Robolectric.buildActivity(WebHelpActivity::class.java, record).setup().get()
        assertTrue(web(punch).lastLoadedUrl.contains("/healthy/clockInList?employ_id="))
        assertEquals(View.GONE, punch.findViewById<CusToolbar>(R.id.cus_toolbar).rightText.visibility)

        val view = punch.findViewById<WebView>(R.id.webview)
        // Returning true means the WebView does not load the tel: URL itself; the activity starts
        // an ACTION_VIEW intent with it instead.
        assertTrue(web(punch).webViewClient.shouldOverrideUrlLoading(view, "tel:10086"))
        val dial = shadowOf(punch).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to Uri.parse("tel:10086"), dial.action to dial.data)
        (web(punch).getJavascriptInterface("appback") as WebHelpActivity.AndroidJs).appback()
        assertTrue(punch.isFinishing)
    }

    @Test
    fun backClosesOnEndPagesAndStepsBackElsewhere() {
        // On these end pages back finishes the activity even though history has a page behind
        // them.
        for (end in listOf("register/submit", "register/progress", "scatteredPage/download")) {
            val a = open(WebHelpActivity.JOIN_NOW, "http://h5.company.example/#/home")
            web(a).pushEntryToHistory("http://h5.company.example/#/home")
            web(a).pushEntryToHistory("http://h5.company.example/#/$end")
            a.onBackPressed()
            assertTrue(end, a.isFinishing)
        }
        val a = open(WebHelpActivity.JOIN_NOW, "http://h5.company.example/#/home")
        web(a).pushEntryToHistory("http://h5.company.example/#/home")
        web(a).pushEntryToHistory("http://h5.company.example/#/form")
        // On other pages back first steps to the previous history entry and leaves the activity
        // open; the next back finishes it.
        a.onBackPressed()
        assertEquals("http://h5.company.example/#/home", a.findViewById<WebView>(R.id.webview).url)
        assertFalse(a.isFinishing)
        a.onBackPressed()
        assertTrue(a.isFinishing)
    }

    @Test
    fun fileChooserAsksThenPicksOneImageOrNull() {
        val a = open(WebHelpActivity.CONTENT, "<p>upload</p>")
        val view = a.findViewById<WebView>(R.id.webview)
        val got = ArrayList<Array<Uri>?>()
        // Each call opens the chooser with a callback that appends to got, so an index in got
        // tells which attempt answered.
        val choose = { web(a).webChromeClient.onShowFileChooser(view, ValueCallback { got.add(it) }, null) }
        fun tap(id: Int) {
            ShadowDialog.getLatestDialog().findViewById<Button>(id).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Cancelling the tip answers null at once.
        choose(); tap(R.id.btn_cancel)
        assertEquals(listOf(null), got)

        choose()
        // Without the storage permission a tip dialog naming that permission is shown before
        // anything opens.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.text_title).text.contains("储存权限"))
        tap(R.id.btn_ok)
        val gallery = shadowOf(a).nextStartedActivityForResult
        assertEquals(PictureSelectorActivity::class.java.name, gallery.intent.component!!.className)
        // The gallery's camera cell hands its file over through the library's provider.
        val photo = File(a.cacheDir, "camera.jpg")
        // The camera cell's file maps to a content URI under the library's provider authority,
        // followed by the file's path.
        assertEquals("content://com.evterel.personal.luckProvider/camera_photos" + photo.path, PictureFileUtils.parUri(a, photo).toString())
        shadowOf(a).receiveResult(gallery.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(arrayListOf(LocalMedia().apply { compressPath = "/sdcard/a.jpeg" })))
        // The result carries a compressed path, and the callback gets a file URI built from it.
        assertEquals(Uri.parse("file:///sdcard/a.jpeg"), got[1]!!.single())

        // With the permission granted no tip is tapped; a cancelled gallery result answers null as
        // the third value.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        choose()
        shadowOf(a).receiveResult(gallery.intent, Activity.RESULT_CANCELED, null)
        assertEquals(3, got.size)
        assertNull(got[2])
    }
}
