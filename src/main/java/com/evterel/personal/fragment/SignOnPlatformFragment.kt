package com.evterel.personal.fragment

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.evterel.common.CommApiService
import com.evterel.common.result.PlatformsAll
import com.evterel.component.Config
import com.evterel.component.activity.WebHelpActivity
import com.evterel.component.app.XApp
import com.evterel.component.base.RxBaseFragment
import com.evterel.component.db.AppDataBase
import com.evterel.component.db.dao.Employ
import com.evterel.component.db.dao.Setting
import com.evterel.component.entity.NetWorkUtil
import com.evterel.component.entity.SubSetting
import com.evterel.component.network.ApiManager
import com.evterel.component.network.GsonUtil
import com.evterel.component.network.HttpResultFunc
import com.evterel.component.network.MySubscriber
import com.evterel.component.result.EmResult
import com.evterel.component.utils.AesUtil
import com.evterel.component.utils.GlideCircleTransform
import com.evterel.component.utils.PhoneUtil
import com.evterel.component.utils.ToastUtil
import com.evterel.component.widget.SwipeRecyclerView
import com.evterel.personal.R
import com.evterel.personal.activity.CommonLoginActivity

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SignOnPlatformFragment() : RxBaseFragment() {

    constructor(phone: String, company_id: Long, app_key: String, login_code: String) : this() {
        arguments = bundleOf("phone" to phone, "company_id" to company_id, "app_key" to app_key, "login_code" to login_code)
    }

    val phone get() = requireArguments().getString("phone")!!
    val company_id get() = requireArguments().getLong("company_id")
    val app_key get() = requireArguments().getString("app_key")!!
    val login_code get() = requireArguments().getString("login_code")!!

    private var swipHeight = 0
    private lateinit var swip: SwipeRecyclerView
    private lateinit var adapter: SignOnPlatformAdapter

    private lateinit var swiperefreshlayout: SwipeRefreshLayout

    private lateinit var text_more_platform: TextView

    override fun getLayoutResId(): Int {
        return R.layout.fragment_sign_on_platform
    }

    override fun finishCreateView(state: Bundle?) {

        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        swiperefreshlayout = `$`(R.id.swiperefreshlayout)

        swip = `$`(R.id.swip)
        swiperefreshlayout.setOnRefreshListener {
            swiperefreshlayout.isRefreshing = false
            getLoginPlatforms()
        }
        swip.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            @Suppress("DEPRECATION")
            override fun onGlobalLayout() {
                swip.viewTreeObserver.removeOnGlobalLayoutListener(this)
                swip.setRefreshEnable(false)
                swip.setLoadMoreEnable(false)
                swip.layoutManager = LinearLayoutManager(activity)
                adapter = SignOnPlatformAdapter()
                swip.adapter = adapter
                swipHeight = swip.height

                resetHeight()
            }
        })
        text_more_platform = `$`<TextView>(R.id.text_more_platform)
        text_more_platform.setOnClickListener {
            activity?.let {
                val fragments = (it as CommonLoginActivity).supportFragmentManager.fragments.filterIsInstance<JoinPlatformFragment>()
                if (fragments.isEmpty()) {
                    it.goJoinPlatformFragment(phone, company_id, app_key, login_code)
                } else {
                    it.onBackPressed()
                }
            }
        }
    }

    // 列表内容不足时按内容高度显示，否则占满剩余空间
    private fun resetHeight() {
        swip.postDelayed({
            if (mDatas.isEmpty()) {
                val params = swip.layoutParams as LinearLayout.LayoutParams

                params.weight = 1f

                swip.layoutParams = params

            } else {
                val params = swip.layoutParams as LinearLayout.LayoutParams

                if (swip.recyclerView.computeVerticalScrollRange() < swipHeight) {
                    params.height = swip.recyclerView.computeVerticalScrollRange()
                    params.weight = 0f
                } else {
                    params.height = swipHeight
                    params.weight = 1f
                }

                swip.layoutParams = params
            }
        }, 200)
    }

    private val mDatas by lazy { mutableListOf<PlatformsAll.Platforms>() }

    inner class SignOnPlatformAdapter : RecyclerView.Adapter<Holder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(LayoutInflater.from(parent.context).inflate(R.layout.sign_on_platform_item, parent, false))
        }

        override fun getItemCount(): Int {
            return mDatas.size
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.text_company.text = mDatas[position].company_short_name
            holder.checkbox.setOnCheckedChangeListener(null)
            holder.checkbox.isChecked = mDatas[position].check
            holder.checkbox.setOnCheckedChangeListener { _, isChecked ->
                mDatas[position].check = isChecked
            }
            holder.text_service.setOnClickListener {
                val intent = Intent(activity, WebHelpActivity::class.java)
                intent.putExtra("DriverServiceAgreement", mDatas[holder.adapterPosition].app_key)
                startActivity(intent)
            }

            holder.text_login.setOnClickListener {
                if (holder.checkbox.isChecked) {
                    doLogin(mDatas[position].app_key, mDatas[position].company_id)
                } else {
                    ToastUtil.showMessage(activity, getString(R.string.need_agree_platform_agreement))
                }
            }

            Glide.with(holder.img_head.context).load("https://image.cdn.example/${mDatas[position].company_logo}").apply(options).into(holder.img_head)
        }

    }


    class Holder(val itemView: View) : RecyclerView.ViewHolder(itemView) {
        var img_head: ImageView = itemView.findViewById(R.id.img_head)
        var text_company: TextView = itemView.findViewById(R.id.text_company)
        var text_login: TextView = itemView.findViewById(R.id.text_login)
        var text_service: TextView = itemView.findViewById(R.id.text_service)
        var checkbox: CheckBox = itemView.findViewById(R.id.checkbox)
    }

    private val options: RequestOptions by lazy {
        RequestOptions().centerCrop().transform(GlideCircleTransform()).placeholder(R.mipmap.default_company_logo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
    }

    fun getLoginPlatforms() {
        ApiManager.getInstance().createApi(Config.HOST, CommApiService::class.java)
                .getPlatforms(phone, company_id, app_key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(HttpResultFunc())
                .subscribe(MySubscriber(activity, true, false) {
                    mDatas.clear()
                    it?.platforms?.forEach { platform ->
                        mDatas.add(platform)
                    }
                    adapter.notifyDataSetChanged()

                    if (mDatas.isEmpty()) {
                        val view = LayoutInflater.from(activity).inflate(R.layout.join_platform_empty_view, null)
                        view.findViewById<TextView>(R.id.text_other_platform).visibility = View.GONE
                        view.findViewById<TextView>(R.id.text_city).visibility = View.GONE
                        view.findViewById<TextView>(R.id.text_platform).text = "暂无可登录平台"
                        swip.setEmptyView(view)
                    }

                    resetHeight()
                })
    }

    private fun doLogin(app_key: String, company_id: Long) {
        val version = try {
            val packageManager: PackageManager? = activity?.packageManager
            val packageInfo = packageManager?.getPackageInfo(activity?.packageName, 0)
            packageInfo?.versionName.toString() //版本名称
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
        val telManager = activity?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        val telCode = telManager.simOperator?.let {
            when (it) {
                "46000" -> {
                    "中国移动"
                }
                "46002" -> {
                    "中国移动"
                }
                "46003" -> {
                    "中国电信"
                }
                "46001" -> {
                    "中国联通"
                }
                else -> {
                    "未知"
                }
            }
        } ?: "未知"

        var employ: Employ? = null
        ApiManager.getInstance().createApi(Config.HOST, CommApiService::class.java).unionLogin(AesUtil.aesEncrypt(phone, "aaaaaaaaaaaaaaaa"),
                AesUtil.aesEncrypt(phone, "aaaaaaaaaaaaaaaa"), login_code, PhoneUtil.getUDID(activity),
                app_key, "android", Build.MODEL,
                version, "default", Build.VERSION.RELEASE, telCode, NetWorkUtil.getNetWorkTypeName(activity), Build.MODEL, company_id).filter(HttpResultFunc())

                .flatMap { result ->
                    employ = result.employ
                    AppDataBase.getInstance().employDao().insertEmploy(employ)
                    val preferencesEditor = XApp.getPreferencesEditor()
                    preferencesEditor.putLong("driverId", employ!!.id)
                    preferencesEditor.commit()

                    ApiManager.getInstance().createApi(Config.HOST, CommApiService::class.java).getAppSetting(employ!!.app_key, employ!!.company_id)
                            .filter(HttpResultFunc())
                }.flatMap { setting ->
                    val preferencesEditor = XApp.getPreferencesEditor()
                    preferencesEditor.putBoolean("isLogin", true)
                    preferencesEditor.putLong("driverId", employ!!.id)
                    preferencesEditor.putString("login_account", AesUtil.aesEncrypt(employ!!.phone, "aaaaaaaaaaaaaaaa"))
                    Config.APP_KEY = employ!!.app_key
                    preferencesEditor.putString("app_key", employ!!.app_key)
                    preferencesEditor.putString("login_psw", employ!!.password)
                    preferencesEditor.commit()

                    if (setting.appSetting != null) {
                        val subSettings = GsonUtil.parseToList(setting.appSetting, Array<SubSetting>::class.java)
                        subSettings?.forEach { se ->
                            if ("daijia" == se.businessType) {
                                val all = GsonUtil.parseJson(se.subJson, Setting::class.java)
                                if (all != null) {
                                    AppDataBase.getInstance().settingDao().deleteAll()
                                    AppDataBase.getInstance().settingDao().insertSetting(all)
                                }
                            }
                        }
                    }

                    val emResult = EmResult()
                    emResult.code = 1
                    Observable.just(emResult)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MySubscriber(activity, true, false) {
                    ARouter.getInstance().build("/common/WorkActivity").navigation()
                    activity?.finish()
                })
    }

    override fun onResume() {
        super.onResume()

        swiperefreshlayout.isRefreshing = false
        getLoginPlatforms()
    }
}
