/*
 * Shows a driver's official-account QR code and lets the user share it to WeChat or save it to
 * storage. Opening the screen requests the QR code key, which is turned into an image address and
 * loaded as a bitmap with Glide. The share and save buttons are given listeners only once that
 * bitmap arrives, so before then, or if loading fails, they do nothing. Each share tap makes a
 * second request for the share app id and sends the bitmap as a JPEG image through the WeChat SDK.
 */
package com.evterel.personal.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.evterel.common.CommApiService
import com.evterel.component.Config
import com.evterel.component.base.RxBaseActivity
import com.evterel.component.network.ApiManager
import com.evterel.component.network.HttpResultFunc
import com.evterel.component.network.MySubscriber
import com.evterel.component.utils.EmUtil
import com.evterel.component.utils.QrCodeUtil
import com.evterel.component.utils.ToastUtil
import com.evterel.component.widget.CusToolbar
import com.evterel.personal.R
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class OfficialPromotionActivity : RxBaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_official_promotion
    }

    override fun initViews(savedInstanceState: Bundle?) {
        findViewById<CusToolbar>(R.id.cus_toolbar).apply {
            setTitle(getString(R.string.official_account_promotion))
            setOnClickListener {
                finish()
            }
        }
        getWxOfficial()
    }

    private fun getWxOfficial() {
        // The request runs on the io scheduler and delivers on the main thread, since the result
        // goes straight into Glide and view code; mRxManager holds the subscription.
        mRxManager.add(ApiManager.getInstance().createApi(Config.HOST, CommApiService::class.java)
                .driverWxCode(EmUtil.getAppKey(), EmUtil.getEmployId(), 2)
                .filter(HttpResultFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MySubscriber(this, true, false, {
                    showQrCode(it.wechat_qr_code)

                })))
    }


    private fun showQrCode(it: String) {
        // The returned code is appended to a fixed image host path to form the download address.
        Glide.with(this).asBitmap().load("https://image.cdn.example/$it")
                .listener(object : RequestListener<Bitmap> {
                    override fun onResourceReady(resource: Bitmap, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        findViewById<ImageView>(R.id.qr_code_img).apply {
                            setImageBitmap(resource)
                        }
                        findViewById<TextView>(R.id.ic_wechat_share).apply {
                            setOnClickListener {
                                goShare(resource, false)
                            }
                        }
                        findViewById<TextView>(R.id.ic_friend).apply {
                            setOnClickListener {
                                goShare(resource, true)
                            }
                        }
                        findViewById<TextView>(R.id.ic_save).apply {
                            setOnClickListener {
                                // The bitmap is saved with a heading, a scan hint and a fixed file
                                // name, so every save uses the same name.
                                QrCodeUtil.saveOfficialBitmap("公众号推广", "微信扫码/微信长按识别", "driverWx.png", resource)
                                ToastUtil.showMessage(this@OfficialPromotionActivity, "保存成功")
                            }
                        }

                        // Returning true tells Glide the resource is handled, so the bitmap is
                        // shown by the setImageBitmap call above rather than by the target.
                        return true
                    }

                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                        // Returning true consumes the failure, so the target is not handed an
                        // error drawable; the image stays empty and the buttons get no listeners.
                        return true
                    }
                }).into(findViewById<ImageView>(R.id.qr_code_img))

    }

    private fun goShare(resource: Bitmap, friend: Boolean) {
        ApiManager.getInstance().createApi(Config.HOST, CommApiService::class.java)
                .shareWechat(EmUtil.getAppKey())
                .filter(HttpResultFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MySubscriber(this, true, false, {
                    // If the response, its WeChat config or the share app id is null, the tap ends
                    // with nothing sent.
                    it?.let { info ->
                        val share_app_id = info.weChat_config?.share_app_id
                        share_app_id?.let { appId ->
                            //封装WXImageObject
                            val wxPicObject = WXImageObject()
                            val baos = ByteArrayOutputStream()
                            // The bitmap is re-encoded as JPEG at the top quality setting, and
                            // those bytes become the image payload.
                            resource.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                            wxPicObject.imageData = baos.toByteArray()
                            //构造WXMediaMessage
                            val msg = WXMediaMessage(wxPicObject)
                            val api = WXAPIFactory.createWXAPI(this, appId, true)
                            // The app id from the server is registered before sending, because the
                            // request goes out through that same id.
                            api.registerApp(appId)
                            //构造Request
                            val req = SendMessageToWX.Req()
                            // The current time in milliseconds serves as the request's transaction
                            // tag, so taps made in different milliseconds get different tags.
                            req.transaction = System.currentTimeMillis().toString()
                            req.message = msg
                            //绑定场景：聊天或朋友圈
                            req.scene = if (friend) {
                                SendMessageToWX.Req.WXSceneTimeline//发送到朋友圈
                            } else {
                                SendMessageToWX.Req.WXSceneSession//发送到聊天界面
                            }
                            //发送
                            api.sendReq(req)
                        }
                    }
                }))
    }

    override fun setShowWindow() {

    }

    override fun setHideWindow() {

    }
}
