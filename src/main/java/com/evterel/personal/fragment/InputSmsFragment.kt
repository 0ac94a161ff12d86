package com.evterel.personal.fragment

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.os.bundleOf
import com.evterel.common.CommApiService
import com.evterel.common.result.PlatformsAll
import com.evterel.common.result.SmsCode
import com.evterel.component.Config
import com.evterel.component.base.RxBaseFragment
import com.evterel.component.network.ApiManager
import com.evterel.component.network.HttpResultFunc
import com.evterel.component.network.MySubscriber
import com.evterel.component.utils.PhoneUtil
import com.evterel.component.utils.ToastUtil
import com.evterel.personal.R
import com.evterel.personal.activity.CommonLoginActivity
import com.evterel.personal.widget.SmsCodeEdittext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func3
import rx.schedulers.Schedulers
import kotlin.math.ceil

class InputSmsFragment() : RxBaseFragment() {

    constructor(phone: String) : this() {
        arguments = bundleOf("phone" to phone)
    }

    val phone get() = requireArguments().getString("phone")!!

    override fun getLayoutResId(): Int = R.layout.fragment_input_sms

    private lateinit var smsCodeEdit: SmsCodeEdittext
    private lateinit var text_desc: TextView
    internal lateinit var text_reget: TextView

    override fun finishCreateView(state: Bundle?) {
        smsCodeEdit = `$`(R.id.smsCodeEdit)
        smsCodeEdit.setCodeCallBack {
            smsCheck(phone, it, 417, "YOUR_APP_KEY")
        }

        text_desc = `$`(R.id.text_desc)
        text_desc.text = "请输入发送至+86 ${PhoneUtil.getStarPhone(phone)}的6位验证码，有效期10分钟"

        text_reget = `$`(R.id.text_reget)
        text_reget.setOnClickListener {
            if (text_reget.text.toString() == getString(R.string.sms_code_reget)) {
                smsCodeEdit.reset()
                getSmsCode(phone, 417, "YOUR_APP_KEY")
            }
        }

        getSmsCode(phone, 417, "YOUR_APP_KEY")
    }

    private var timerJob: Job? = null
    internal var timeCount: Int = 0
    private var pauseTime = 0L

    private fun startTimer(count: Int) {
        stopTimer()

        if (count == 0) {
            text_reget.text = getString(R.string.sms_code_reget)
            return
        }
        timeCount = count

        timerJob = GlobalScope.launch(Dispatchers.IO) {
            while (isActive) {
                if (timeCount <= 0) {
                    withContext(Dispatchers.Main) {
                        text_reget.text = getString(R.string.sms_code_reget)
                        text_reget.setTextColor(resources.getColor(R.color.c_3675FF))
                    }
                    break
                } else {
                    withContext(Dispatchers.Main) {
                        println("mCount:$timeCount")
                        val spanStr = SpannableString("${timeCount}秒后可重新获取验证码")
                        spanStr.setSpan(
                                ForegroundColorSpan(resources.getColor(R.color.c_3675FF)), 0,
                                timeCount.toString().length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        spanStr.setSpan(
                                ForegroundColorSpan(resources.getColor(R.color.c_999999)), timeCount.toString().length,
                                spanStr.toString().length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        text_reget.text = spanStr
                    }
                    delay(1000)
                    timeCount--
                }
            }
        }.apply { start() }
    }

    override fun onPause() {
        pauseTime = System.currentTimeMillis()
        stopTimer()
        super.onPause()
    }

    override fun onResume() {
        val diff = ceil((System.currentTimeMillis() - pauseTime) / 1000f)
        val seconds = if (timeCount - diff <= 0) 0 else (timeCount - diff).toInt()
        timeCount = seconds
        startTimer(seconds)
        super.onResume()
    }

    private fun stopTimer() {
        timerJob?.cancel()
    }

    /**
     * 获取验证码
     */
    fun getSmsCode(phone: String, companyId: Long, app_key: String) {
        mRxManager.add(ApiManager.getInstance().createApi(Config.HOST, CommApiService::class.java)
                .getSmsCode(phone, companyId, app_key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    smsCodeEdit.showInput()
                }
                .subscribe(MySubscriber<SmsCode>(activity, false, false, {
                    if (it.code == 1) {
                        ToastUtil.showMessage(activity, "短信发送成功,请注意查收")
                    } else if (it.code != 100006) {
                        ToastUtil.showMessage(activity, it.message.toString())
                    }
                    startTimer(it.count)
                })))
    }

    /**
     * 校验验证码
     */
    fun smsCheck(phone: String, verify_code: String, company_id: Long, app_key: String) {
        var login_code = ""
        val datas = mutableListOf<PlatformsAll.Platforms>()
        mRxManager.add(ApiManager.getInstance().createApi(Config.HOST, CommApiService::class.java)
                .smsCheck(phone, verify_code, company_id, app_key)
                .filter(HttpResultFunc())
                .flatMap {
                    login_code = it.login_code
                    val api = ApiManager.getInstance().createApi(Config.HOST, CommApiService::class.java)
                    Observable.zip(
                            api.getPlatforms(phone, company_id, app_key),
                            api.getAuditingPlatforms(phone, company_id, app_key),
                            api.getPlatformsSpare(company_id, app_key, phone, "028"),
                            Func3 { all, auditingAll, spare ->
                                all.platforms?.forEach {
                                    it.existPlatform = true
                                    datas.add(it)
                                }
                                auditingAll.platforms?.forEach {
                                    datas.add(it)
                                }
                                spare.platforms?.forEach {
                                    datas.add(it)
                                }
                            }
                    )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    smsCodeEdit.showInput(5)
                }
                .subscribe(MySubscriber<Unit?>(activity, true, false, {
                    stopTimer()
                    if (datas.isEmpty()) { //加入平台
                        (activity as CommonLoginActivity?)?.run {
                            supportFragmentManager.popBackStackImmediate()
                            goJoinPlatformFragment(phone, company_id, app_key, login_code)
                        }
                    } else {
                        val platforms = datas.filter { it.existPlatform }
                        if (platforms.isEmpty()) {  //加入平台
                            (activity as CommonLoginActivity?)?.run {
                                supportFragmentManager.popBackStackImmediate()
                                goJoinPlatformFragment(phone, company_id, app_key, login_code)
                            }
                        } else { //我的平台列表
                            (activity as CommonLoginActivity?)?.run {
                                supportFragmentManager.popBackStackImmediate()
                                goSignOnPlatformFragment(phone, company_id, app_key, login_code)
                            }
                        }
                    }
                }))
        )
    }
}
