package com.evterel.personal.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.evterel.common.CommApiService
import com.evterel.common.result.PlatformsAll
import com.evterel.component.Config
import com.evterel.component.activity.CityActivity
import com.evterel.component.activity.WebHelpActivity
import com.evterel.component.base.RxBaseFragment
import com.evterel.component.network.ApiManager
import com.evterel.component.network.HttpResultFunc
import com.evterel.component.network.MySubscriber
import com.evterel.component.utils.DensityUtil
import com.evterel.component.utils.GlideCircleTransform
import com.evterel.component.utils.ToastUtil
import com.evterel.component.widget.SwipeRecyclerView
import com.evterel.personal.R
import com.evterel.personal.activity.CommonLoginActivity
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class JoinPlatformFragment() : RxBaseFragment() {

    constructor(phone: String, company_id: Long, app_key: String, login_code: String) : this() {
        arguments = bundleOf("phone" to phone, "company_id" to company_id, "app_key" to app_key, "login_code" to login_code)
    }

    val phone get() = requireArguments().getString("phone")!!
    val company_id get() = requireArguments().getLong("company_id")
    val app_key get() = requireArguments().getString("app_key")!!
    val login_code get() = requireArguments().getString("login_code")!!

    private val mDatas = mutableListOf<PlatformsAll.Platforms>()

    private var city = ""
    private var cityCode = ""
    private var adCode = ""

    private var hasPlatform = false

    private val options: RequestOptions by lazy {
        RequestOptions()
                .centerCrop()
                .transform(GlideCircleTransform())
                .placeholder(R.mipmap.default_company_logo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
    }

    override fun getLayoutResId(): Int = R.layout.gragment_join_platform

    override fun finishCreateView(state: Bundle?) {

        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        swip = `$`(R.id.swip)
        swip.setOnLoadListener(object : SwipeRecyclerView.OnLoadListener {
            override fun onRefresh() {
                swip.setRefreshing(false)
                getOtherPlatforms(city, cityCode)
            }

            override fun onLoadMore() {
            }
        })
        swip.setLoadMoreEnable(false)
        adapter = JoinPlatformAdapter()
        swip.layoutManager = LinearLayoutManager(activity)
        swip.adapter = adapter

        li_login = `$`(R.id.li_login)

        text_login = `$`(R.id.text_login)
        text_login.setOnClickListener {
            activity?.let {
                val fragments = it.supportFragmentManager.fragments
                if (fragments.filter {
                            it is SignOnPlatformFragment
                        }.isEmpty()) {
                    (it as CommonLoginActivity).goSignOnPlatformFragment(phone, company_id, app_key, login_code)
                } else {
                    (it as CommonLoginActivity).onBackPressed()
                }
            }
        }

        city = "成都市"
        cityCode = "028"
        adCode = "510100"
        getOtherPlatforms(city, cityCode)

    }

    fun setEmptyView(showTip: Boolean) {
        if (showTip) {
            val text_city = emptyView.findViewById<TextView>(R.id.text_city)
            text_city.text = "请输入城市"
        }
        swip.setEmptyView(emptyView)
    }

    private fun doSelectCity(view: View) {
        val tv = view.findViewById<TextView>(R.id.text_city)
        tv.text = city
        tv.setOnClickListener {
            goCityActivity()
        }
    }

    private fun goCityActivity() {
        startActivityForResult(Intent(activity, CityActivity::class.java), 17)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 17) {
            val text = data?.let {
                if (it.getStringExtra("city").isNullOrBlank()) "" else data.getStringExtra("city")
            } ?: ""
            if (text.isNotBlank()) {
                mDatas.clear()
                adapter.notifyDataSetChanged()
                val textArr = text.split(",")
                city = textArr[0]
                adCode = textArr[1]
                cityCode = textArr[2]
                swip.onRefresh()
            }
        }
    }

    class Holder(val itemView: View) : RecyclerView.ViewHolder(itemView) {
        var li_title: LinearLayout = itemView.findViewById(R.id.li_title)
        var text_status: TextView = itemView.findViewById(R.id.text_status)
        var img_head: ImageView = itemView.findViewById(R.id.img_head)
        var text_company: TextView = itemView.findViewById(R.id.text_company)
        var text_login: TextView = itemView.findViewById(R.id.text_login)
        var text_service: TextView = itemView.findViewById(R.id.text_service)
        var checkbox: CheckBox = itemView.findViewById(R.id.checkbox)
        var text_title: TextView = itemView.findViewById(R.id.text_title)
        var text_city: TextView = itemView.findViewById(R.id.text_city)
    }

    class EmptyHolder(val itemView: View) : RecyclerView.ViewHolder(itemView) {
        var text_city: TextView = itemView.findViewById(R.id.text_city)
    }

    private lateinit var swip: SwipeRecyclerView
    private lateinit var li_login: LinearLayout
    private lateinit var adapter: JoinPlatformAdapter
    private lateinit var text_login: TextView

    inner class JoinPlatformAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        @SuppressLint("SetTextI18n", "InflateParams")
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == 0) {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.join_platform_item, parent, false)
                val holder = Holder(view)
                holder.checkbox.setOnCheckedChangeListener { _, isChecked ->
                    mDatas[holder.adapterPosition].check = isChecked
                }
                holder.text_service.setOnClickListener {
                    val intent = Intent(activity, WebHelpActivity::class.java)
                    intent.putExtra("DriverServiceAgreement", mDatas[holder.adapterPosition].app_key)
                    startActivity(intent)
                }
                holder.text_login.setOnClickListener {
                    if (!holder.checkbox.isChecked) {
                        ToastUtil.showMessage(activity, getString(R.string.need_agree_platform_agreement))
                        return@setOnClickListener
                    }
                    when (holder.text_login.text.toString()) {
                        "查看进度" -> registerToken(mDatas[holder.adapterPosition].app_key, mDatas[holder.adapterPosition].employ_id, mDatas[holder.adapterPosition].company_id, phone, 2)
                        "立即加入" -> registerToken(mDatas[holder.adapterPosition].app_key, mDatas[holder.adapterPosition].employ_id, mDatas[holder.adapterPosition].company_id, phone, 1)
                        "重新申请" -> registerToken(mDatas[holder.adapterPosition].app_key, mDatas[holder.adapterPosition].employ_id, mDatas[holder.adapterPosition].company_id, phone, 3)
                        "立即登录" -> text_login.performClick()
                    }
                }
                holder.text_city.setOnClickListener {
                    goCityActivity()
                }
                holder
            } else {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.join_platform_empty_view, parent, false)
                doSelectCity(view)
                EmptyHolder(view)
            }
        }

        override fun getItemCount(): Int = mDatas.size

        override fun getItemViewType(position: Int): Int {
            return mDatas[position].showType
        }

        @SuppressLint("InflateParams", "CheckResult", "SetTextI18n")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

            if (holder is EmptyHolder) {
                holder.text_city.text = if (city.isEmpty()) "请选择城市" else city
            } else if (holder is Holder) {

                // examine 为5的倍数时表示注册中的平台
                if (mDatas[position].examine % 5 == 0) {
                    holder.text_login.text = "查看进度"
                    holder.text_status.visibility = View.VISIBLE
                    holder.text_city.visibility = View.GONE
                    if (position == 0 || mDatas[position - 1].examine % 5 != 0) {  //不用隐藏标题
                        holder.li_title.visibility = View.VISIBLE  //显示头部
                        (holder.li_title.layoutParams as ViewGroup.MarginLayoutParams).topMargin = DensityUtil.dp2px(activity, 8)
                        holder.text_title.text = "注册中的平台"
                    } else {  //隐藏标题
                        holder.li_title.visibility = View.GONE
                    }
                    when (mDatas[position].examine) {
                        10, 20, 30, 40 -> {
                            holder.text_status.visibility = View.VISIBLE
                            holder.text_status.text = "资质审核中"
                            val statusBg = holder.text_status.resources.getDrawable(R.drawable.text_join_platform_bg).mutate()
                            DrawableCompat.setTintList(statusBg, holder.text_status.resources.getColorStateList(R.color.c_adadad))
                            holder.text_status.background = statusBg
                            holder.text_login.text = "查看进度"
                            val drawable = holder.text_login.resources.getDrawable(R.drawable.work_order_type_bg).mutate()
                            DrawableCompat.setTintList(drawable, holder.text_login.resources.getColorStateList(R.color.c_3675FF))
                            holder.text_login.background = drawable
                        }
                        15, 25, 35, 45 -> {
                            holder.text_status.visibility = View.VISIBLE
                            holder.text_status.text = "申请未通过"
                            val statusBg = holder.text_status.resources.getDrawable(R.drawable.text_join_platform_bg).mutate()
                            DrawableCompat.setTintList(statusBg, holder.text_status.resources.getColorStateList(R.color.c_FFE03F3F))
                            holder.text_status.background = statusBg
                            holder.text_login.text = "重新申请"
                            val drawable = holder.text_login.resources.getDrawable(R.drawable.work_order_type_bg).mutate()
                            DrawableCompat.setTintList(drawable, holder.text_login.resources.getColorStateList(R.color.c_3675FF))
                            holder.text_login.background = drawable
                        }
                        50 -> {
                            holder.text_status.visibility = View.VISIBLE
                            holder.text_status.text = "已通过"
                            val statusBg = holder.text_status.resources.getDrawable(R.drawable.text_join_platform_bg).mutate()
                            DrawableCompat.setTintList(statusBg, holder.text_status.resources.getColorStateList(R.color.c_3675FF))
                            holder.text_status.background = statusBg
                            holder.text_login.text = "立即登录"
                            val drawable = holder.text_login.resources.getDrawable(R.drawable.work_order_type_bg).mutate()
                            DrawableCompat.setTintList(drawable, holder.text_login.resources.getColorStateList(R.color.c_3675FF))
                            holder.text_login.background = drawable
                        }
                    }
                } else {
                    holder.text_login.text = "立即加入"
                    holder.text_login.background = holder.text_login.resources.getDrawable(R.drawable.text_join_platform_bg2)
                    holder.text_status.visibility = View.GONE
                    if (position == 0 || mDatas[position - 1].examine % 5 != 1) {  //不用隐藏标题
                        holder.li_title.visibility = View.VISIBLE  //显示头部
                        (holder.li_title.layoutParams as ViewGroup.MarginLayoutParams).topMargin = DensityUtil.dp2px(activity, 8)
                        holder.text_title.text = getString(R.string.other_platform)
                        holder.text_city.visibility = View.VISIBLE
                        holder.text_city.text = mDatas[position].city
                    } else {  //隐藏标题
                        holder.li_title.visibility = View.GONE
                    }
                }

                holder.text_company.text = mDatas[position].company_short_name
                holder.checkbox.isChecked = mDatas[position].check

                Glide.with(holder.img_head.context)
                        .load("https://image.media.example/" + mDatas[position].company_logo)
                        .apply(options)
                        .into(holder.img_head)
            }
        }
    }

    fun registerToken(app_key: String, employ_id: Long, company_id: Long, phone: String, type: Int) {
        ApiManager.getInstance().createApi(Config.HOST, CommApiService::class.java)
                .registerToken(app_key, company_id, phone)
                .filter(HttpResultFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MySubscriber(activity, true, false) {
                    val token = it.token
                    when (type) {
                        1 -> {
                            val intent = Intent(activity, WebHelpActivity::class.java)
                            intent.putExtra("join_now", "https://register.carrier.example/#/register/city?ad_code=${adCode}&city_code=${cityCode}&city=${city}&app_key=${app_key}&token=${Uri.encode(token)}")
                            startActivity(intent)
                        }
                        2, 3 -> {
                            ApiManager.getInstance().createApi(Config.HOST, CommApiService::class.java)
                                    .isAudit(app_key, employ_id)
                                    .filter(HttpResultFunc())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(MySubscriber(activity, true, false) {
                                        if (it.is_audit) {
                                            if (type == 2) {  //查看进度
                                                val intent = Intent(activity, WebHelpActivity::class.java)
                                                intent.putExtra("show_progress", "https://register.carrier.example/#/register/progress?phone=${phone}&app_key=${app_key}&token=${Uri.encode(token)}")
                                                startActivity(intent)
                                            } else {  //重新申请
                                                val intent = Intent(activity, WebHelpActivity::class.java)
                                                intent.putExtra("examine_failed", "https://prepare-register.partner.example/#/register/submitErr?phone=${phone}&app_key=${app_key}&token=${Uri.encode(token)}")
                                                startActivity(intent)
                                            }
                                        } else {
                                            swip.onRefresh()
                                        }
                                    })
                        }
                    }
                })
    }

    private val emptyView: View by lazy {
        val view = LayoutInflater.from(activity).inflate(R.layout.join_platform_empty_view, null)
        doSelectCity(view)
        view
    }

    // 此处有多个接口,需要合在一起
    @SuppressLint("SetTextI18n", "CheckResult")
    fun getOtherPlatforms(city: String, cityCode: String) {
        activity?.let {
            it.runOnUiThread {
                mDatas.clear()
                adapter.notifyDataSetChanged()
                swip.setRefreshing(false)

                val api = ApiManager.getInstance().createApi(Config.HOST, CommApiService::class.java)

                Observable.zip(api.getPlatforms(phone, company_id, app_key).filter(HttpResultFunc()),
                        api.getAuditingPlatforms(phone, company_id, app_key).filter(HttpResultFunc()),
                        api.getPlatformsSpare(company_id, app_key, phone, cityCode).filter(HttpResultFunc()),
                        { signedOn, auditing, spare ->
                            val list = mutableListOf<PlatformsAll.Platforms>()

                            hasPlatform = signedOn.platforms != null && signedOn.platforms!!.isNotEmpty()

                            auditing.platforms?.forEach { list.add(it) }

                            if (spare.platforms != null && spare.platforms!!.isNotEmpty()) {
                                spare.platforms?.forEach {
                                    list.add(it)
                                }
                            } else {  // 附近没有平台的时候,布局应该显示空,城市view需要显示出来
                                val platforms = PlatformsAll.Platforms()
                                platforms.showType = 1
                                platforms.city = city
                                list.add(platforms)
                            }
                            list
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(MySubscriber(it, true, false) { list ->
                            mDatas.addAll(list)

                            li_login.visibility = if (hasPlatform) View.VISIBLE else View.GONE

                            mDatas.find { it.examine % 5 != 0 }?.city = city

                            if (mDatas.isEmpty()) {
                                setEmptyView(false)
                            }

                            adapter.notifyDataSetChanged()
                        })
            }
        }
    }

}
