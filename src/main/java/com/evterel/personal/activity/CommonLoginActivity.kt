/*
 * Hosts the login flow as a stack of fragments in one container, starting with the common login
 * fragment and pushing sign-on or join platform fragments on top through its public methods. Each
 * push is added rather than replaced and is recorded on the back stack, so back presses unwind one
 * screen at a time. The back arrow is hidden whenever the common login fragment is on top, and
 * img_back must be set in initViews before showFragment reads it.
 */
package com.evterel.personal.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.evterel.component.base.RxBaseActivity
import com.evterel.component.base.RxBaseFragment
import com.evterel.component.utils.PhoneUtil
import com.evterel.personal.R
import com.evterel.personal.fragment.CommonLoginFragment
import com.evterel.personal.fragment.JoinPlatformFragment
import com.evterel.personal.fragment.SignOnPlatformFragment

class CommonLoginActivity : RxBaseActivity() {

    private lateinit var img_back: ImageView//返回按钮
    override fun initViews(savedInstanceState: Bundle?) {
        // keep the screen on and draw behind a transparent status bar
        window?.run {
            addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            // Clearing translucent status and requesting system bar backgrounds is what lets the
            // transparent status bar colour take effect.
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        img_back = findViewById<ImageView>(R.id.img_back).apply {
            setOnClickListener {
                onBackPressed()
            }
        }
        showFragment(CommonLoginFragment())
    }

    override fun getLayoutId(): Int {
        return R.layout.common_login
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new instance launched with the brought-to-front flag finishes straight after base
        // setup.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
        }
    }

    fun showFragment(fragment: RxBaseFragment?) {
        // A null fragment is ignored without touching the arrow or the stack.
        fragment ?: return
        img_back.visibility = if (fragment is CommonLoginFragment) View.INVISIBLE else View.VISIBLE
        supportFragmentManager.beginTransaction().run {
            add(R.id.container, fragment)
            addToBackStack(null)
            commitAllowingStateLoss()
        }
    }


    //签约平台登入
    fun goSignOnPlatformFragment(phone: String, company_id: Long, app_key: String, login_code: String) {
        showFragment(SignOnPlatformFragment(phone, company_id, app_key, login_code))
    }


    //加盟平台登入
    fun goJoinPlatformFragment(phone: String, company_id: Long, app_key: String, login_code: String) {
        showFragment(JoinPlatformFragment(phone, company_id, app_key, login_code))
    }

    override fun onBackPressed() {
        PhoneUtil.hideKeyboard(this)
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        // On the root login screen the activity finishes instead of popping, which would leave the
        // container empty. Otherwise the top fragment is popped and the newly exposed one sets the
        // arrow's visibility; for example, popping sign-on back to common login hides the arrow.
        if (fragment is CommonLoginFragment) finish() else {
            super.onBackPressed()
            supportFragmentManager.findFragmentById(R.id.container)?.let {
                img_back.visibility = if (it is CommonLoginFragment) View.INVISIBLE else View.VISIBLE
                // Because fragments are added over each other, the one underneath stays resumed
                // and gets no onResume from the pop, so sign-on and join screens have it called
                // directly.
                if (it is SignOnPlatformFragment || it is JoinPlatformFragment)
                    it.onResume()
            }
        }
    }

    override fun setShowWindow() {

    }

    override fun setHideWindow() {

    }


}
