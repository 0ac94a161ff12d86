/*
 * Drives CommonLoginActivity from phone entry through the SMS code to the join and sign-on
 * platform lists, against the test API server made ready by TestServers.ensureApi. toSms opens the
 * activity, enters a phone, ticks the agreement, moves on and waits for the countdown. issuedCode
 * reads the code from the log file, and paste puts it in the clipboard and pastes it into the
 * first code box. login chains these until the join or sign-on fragment shows. Replies come back
 * on other threads, so waitUntil polls the main looper, and controller keeps the last built
 * activity so tests can recreate it.
 */
package com.evterel.personal

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.utils.DefaultLogger
import com.evterel.TestServers
import com.evterel.common.WorkActivity
import com.evterel.component.Config
import com.evterel.component.activity.CityActivity
import com.evterel.component.activity.WebHelpActivity
import com.evterel.component.app.XApp
import com.evterel.component.db.AppDataBase
import com.evterel.component.utils.EmUtil
import com.evterel.component.widget.SwipeRecyclerView
import com.evterel.personal.activity.CommonLoginActivity
import com.evterel.personal.fragment.InputSmsFragment
import com.evterel.personal.fragment.JoinPlatformFragment
import com.evterel.personal.fragment.SignOnPlatformFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LoginScreensTest {
    /**
     * Idles before each check so posted callbacks run; 200 rounds, 50 ms apart, give about ten
     * seconds before fail.
     */
    private fun waitUntil(check: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(50)
        }
        fail("timed out")
    }

    /**
     * The fragment in the container tells which step the login screen is on.
     */
    private fun fragment(a: CommonLoginActivity) = a.supportFragmentManager.findFragmentById(R.id.container)

    /**
     * Set by toSms so that tests can recreate the activity it built.
     */
    private lateinit var controller: ActivityController<CommonLoginActivity>

    private fun toSms(phone: String): CommonLoginActivity {
        TestServers.ensureApi()
        controller = Robolectric.buildActivity(CommonLoginActivity::class.java).setup()
        val a = controller.get()
        a.findViewById<EditText>(R.id.edit_phone).setText(phone)
        a.findViewById<CheckBox>(R.id.checkbox_agree).isChecked = true
        a.findViewById<View>(R.id.text_next_step).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val reget = a.findViewById<TextView>(R.id.text_reget)
        // A countdown in text_reget shows the code was requested and the SMS step is showing.
        waitUntil { reget.text.endsWith("秒后可重新获取验证码") }
        return a
    }

    /** The stand-in prints each code it issues to its log instead of sending an SMS. */
    private fun issuedCode(phone: String) = File("target/java.log").readLines()
            .last { it.startsWith("[sms] code for $phone: ") }.substringAfterLast(": ")

    private fun paste(a: Activity, code: String) {
        a.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("sms", code))
        (a.findViewById<ViewGroup>(R.id.smsCodeEdit).getChildAt(0) as EditText).onTextContextMenuItem(android.R.id.paste)
    }

    private fun login(phone: String): CommonLoginActivity {
        val a = toSms(phone)
        paste(a, issuedCode(phone))
        // Which of the two fragments appears depends on the number, as the tests below show.
        waitUntil { fragment(a) is JoinPlatformFragment || fragment(a) is SignOnPlatformFragment }
        return a
    }

    private fun rows(a: Activity): List<View> {
        val list = a.findViewById<SwipeRecyclerView>(R.id.swip).recyclerView
        // These are only the children attached to the RecyclerView, the rows laid out now, not the
        // adapter's full count.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun phoneEntryEnablesNextOnlyForAValidNumberAndNeedsTheTick() {
        TestServers.ensureApi()
        val a = Robolectric.buildActivity(CommonLoginActivity::class.java).setup().get()
        val edit = a.findViewById<EditText>(R.id.edit_phone)
        val next = a.findViewById<TextView>(R.id.text_next_step)
        assertEquals(View.INVISIBLE, a.findViewById<View>(R.id.img_back).visibility)
        // Ten digits, or eleven that start with 2, leave next disabled; eleven digits starting
        // with 1 enable it.
        edit.setText("1380000000")
        assertFalse(next.isEnabled)
        edit.setText("23800000000")
        assertFalse(next.isEnabled)
        edit.setText("13800000009")
        assertTrue(next.isEnabled)

        // Without the agreement tick, next shows a toast and the SMS step is not opened.
        next.performClick()
        assertEquals("您需要同意平台服务协议和隐私政策", ShadowToast.getTextOfLatestToast())
        assertTrue(fragment(a) !is InputSmsFragment)

        a.findViewById<CheckBox>(R.id.checkbox_agree).isChecked = true
        next.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragment(a) is InputSmsFragment)
        // The back image is invisible on phone entry and visible once the SMS step shows.
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.img_back).visibility)
        // A fresh activity prefills the number entered last, so the number was saved when moving
        // on.
        val again = Robolectric.buildActivity(CommonLoginActivity::class.java).setup().get()
        assertEquals("13800000009", again.findViewById<EditText>(R.id.edit_phone).text.toString())
    }

    @Test
    fun smsCodeCountsDownRefusesAWrongCodeAndOpensJoinOrSignOn() {
        val a = toSms("13800000003")
        val code = issuedCode("13800000003")
        // Adding one modulo 1000000 and padding to six digits always differs from the issued code
        // and keeps its length; for example, 999999 becomes 000000.
        paste(a, "%06d".format((code.toInt() + 1) % 1000000))
        waitUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertTrue(fragment(a) is InputSmsFragment)
        paste(a, code)
        waitUntil { fragment(a) is JoinPlatformFragment }

        // Another number leads to sign-on instead of join.
        assertTrue(fragment(login("13800000001")) is SignOnPlatformFragment)
    }

    @Test
    fun smsSignOnAndJoinScreensComeBackAfterRecreation() {
        // Finds the one fragment of that type in the activity the controller now holds; single()
        // fails on none or on several.
        fun <T> restored(type: Class<T>) = controller.get().supportFragmentManager.fragments.filterIsInstance(type).single()
        toSms("13800000001")
        // Recreation saves and restores state, so the phone must come back from the fragment's
        // saved state.
        controller.recreate()
        assertEquals("13800000001", restored(InputSmsFragment::class.java).phone)

        val a = login("13800000002")
        // text_more_platform goes from sign-on to join. After recreation both fragments are
        // restored, sign-on with its login_code and join with its phone.
        a.findViewById<View>(R.id.text_more_platform).performClick()
        waitUntil { fragment(a) is JoinPlatformFragment && rows(a).isNotEmpty() }
        val loginCode = (fragment(a) as JoinPlatformFragment).login_code
        controller.recreate()
        assertEquals(loginCode, restored(SignOnPlatformFragment::class.java).login_code)
        assertEquals("13800000002", restored(JoinPlatformFragment::class.java).phone)
    }

    @Test
    fun signOnListsPlatformsAndLogsInOnlyWithTheTick() {
        val a = login("13800000001")
        waitUntil { rows(a).size == 1 }
        val row = rows(a)[0]
        assertEquals("蓉城代驾", row.text(R.id.text_company))
        row.findViewById<View>(R.id.text_login).performClick()
        // Without the row's tick, login only shows the agreement toast.
        assertEquals(a.getString(R.string.need_agree_platform_agreement), ShadowToast.getTextOfLatestToast())

        // A JVM has no dex for ARouter to scan, so the route is asked for but not found here; the
        // route test below checks what the device would find.
        val asked = mutableListOf<String>()
        // ARouter reports the unmatched route as a warning naming its path, and this logger
        // records it.
        ARouter.setLogger(object : DefaultLogger() {
            override fun warning(tag: String?, message: String?) {
                asked.add(message.toString())
            }
        })
        row.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        row.findViewById<View>(R.id.text_login).performClick()
        waitUntil { a.isFinishing }
        assertTrue(asked.toString(), asked.any { it.contains("[/common/WorkActivity]") })
        // The login stores the employ row, the login flag, the employ id and the app key, copies
        // the key into Config.APP_KEY, and saves the account string and the settings row from the
        // server.
        assertEquals("王建国", AppDataBase.getInstance().employDao().findById(5001).real_name)
        val prefs = XApp.getMyPreferences()
        assertTrue(prefs.getBoolean("isLogin", false))
        assertEquals(5001L, EmUtil.getEmployId())
        assertEquals("a39dd4884fc35160cd7c640a3c3f989e", EmUtil.getAppKey())
        assertEquals(EmUtil.getAppKey(), Config.APP_KEY)
        assertTrue(prefs.getString("login_account", "")!!.isNotEmpty())
        assertEquals(5, AppDataBase.getInstance().settingDao().findOne().backTime)
    }

    @Test
    fun aRecycledSignOnRowKeepsTheTickOfEachPlatform() {
        val a = login("13800000004")
        waitUntil { rows(a).size == 2 }
        val list = a.findViewById<SwipeRecyclerView>(R.id.swip).recyclerView
        val first = list.getChildViewHolder(rows(a)[0])
        first.itemView.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        // The first row's ticked holder is rebound to position 1 and the second row's holder to
        // position 0. The second then shows position 0's tick, so ticks follow platforms, not
        // reused views.
        list.adapter!!.bindViewHolder(first, 1)
        val second = list.getChildViewHolder(rows(a)[1])
        list.adapter!!.bindViewHolder(second, 0)
        assertTrue(second.itemView.findViewById<CheckBox>(R.id.checkbox).isChecked)
    }

    @Test
    fun joinListsReviewAndCityPlatformsReloadsForAPickedCityAndJoinsWithAToken() {
        val a = login("13800000003")
        // One load for the default city, and every loading dialog closes.
        waitUntil { rows(a).size == 3 && ShadowDialog.getShownDialogs().none { it.isShowing } }
        assertEquals(3, a.findViewById<SwipeRecyclerView>(R.id.swip).recyclerView.adapter!!.itemCount)
        // There is no toast about a missing city_code, so the default city's code was sent.
        assertFalse(ShadowToast.showedToast("缺少参数 city_code"))
        var list = rows(a)
        assertEquals("注册中的平台", list[0].text(R.id.text_title))
        assertEquals("锦江代驾", list[0].text(R.id.text_company))
        assertEquals("资质审核中", list[0].text(R.id.text_status))
        assertEquals(a.getString(R.string.other_platform), list[1].text(R.id.text_title))
        assertEquals("成都市", list[1].text(R.id.text_city))

        list[1].findViewById<View>(R.id.text_city).performClick()
        val request = shadowOf(a).nextStartedActivityForResult.intent
        val city = Robolectric.buildActivity(CityActivity::class.java, request).setup().get()
        // Picking the item at position 3 returns the city name, its ad code and its city code,
        // comma-separated.
        city.findViewById<ListView>(R.id.list_city).performItemClick(null, 3, 3)
        assertEquals("重庆市,500100,023", shadowOf(city).resultIntent.getStringExtra("city"))
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, shadowOf(city).resultIntent)
        // The picked city reloads the list, now two rows, with the city row showing that city's
        // platform.
        waitUntil { rows(a).size == 2 && rows(a)[1].text(R.id.text_company) == "渝州代驾" }
        list = rows(a)
        assertEquals("重庆市", list[1].text(R.id.text_city))

        list[1].findViewById<CheckBox>(R.id.checkbox).isChecked = true
        list[1].findViewById<View>(R.id.text_login).performClick()
        var web: Intent? = null
        // nextStartedActivity removes each intent it returns, so the loop keeps the first intent
        // carrying JOIN_NOW and drops the others.
        waitUntil { web = shadowOf(a).nextStartedActivity?.takeIf { it.hasExtra(WebHelpActivity.JOIN_NOW) }; web != null }
        val url = web!!.getStringExtra(WebHelpActivity.JOIN_NOW)!!
        // The join URL carries ad_code and city_code taken from the picked city's result string.
        assertTrue(url, url.contains("/register/city?ad_code=500100&city_code=023"))
        // The token parameter is URL-decoded and then Base64-decoded; its text starts with the
        // phone number and a second value, joined by colons.
        val token = String(Base64.decode(Uri.decode(url.substringAfter("token=")), Base64.DEFAULT))
        assertTrue(token, token.startsWith("13800000003:d6f4b3e9a5c27e0b2f8d4c3b1a0f9e84:"))
    }

    @Test
    fun generatedRouteGroupMapsWorkActivity() {
        // Loads the generated group class by name and fills a map the way ARouter would on a
        // device, then checks the destination for the path.
        val routes = HashMap<String, RouteMeta>()
        (Class.forName("com.alibaba.android.arouter.routes.ARouter\$\$Group\$\$common")
                .getDeclaredConstructor().newInstance() as IRouteGroup).loadInto(routes)
        assertEquals(WorkActivity::class.java, routes["/common/WorkActivity"]!!.destination)
    }
}
