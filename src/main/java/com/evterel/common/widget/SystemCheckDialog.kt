/*
 * Shows a non-cancelable dialog with a sliding image, and five seconds after the animation starts
 * it checks, in order, network, MQ connection, GPS and a single location fix. startCheck, dismiss
 * and the animation's start listener share checkJob, and each new launch cancels the one before
 * it. callBack gets an empty string on success or a message on the first failure. A failure also
 * stores 0 as the last-check time and opens another activity, while success stores the current
 * time.
 */
package com.evterel.common.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.amap.api.location.AMapLocationClient
import com.evterel.common.push.MQManager
import com.evterel.component.R
import com.evterel.component.entity.NetWorkUtil
import com.evterel.component.utils.EmUtil
import com.evterel.component.utils.PhoneFunc
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SystemCheckDialog(context: Context, val callBack: (String) -> Unit) : AlertDialog(context) {

    /**
     * Holds either the 5-second delay coroutine or the running check, both launched on the main
     * thread.
     */
    private var checkJob: Job? = null

    private var moveAnim: ValueAnimator? = null

    init {
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val view = layoutInflater.inflate(R.layout.system_check, null)
        // The sizes of root and the image are known only after layout, so the range is built here
        // and the listener removes itself so it runs once.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val root = view.findViewById<FrameLayout>(R.id.frame_root)
                val imgSys = view.findViewById<ImageView>(R.id.img_sys)
                if (moveAnim == null) {
                    // The image moves from where it was laid out to the bottom of root and back,
                    // every 3 seconds, forever. For example, a 600 px root with a 100 px image
                    // ends the range at 500.
                    moveAnim = ValueAnimator.ofFloat(imgSys.y, (root.height - imgSys.height).toFloat()).apply {
                        repeatMode = ValueAnimator.REVERSE
                        repeatCount = ValueAnimator.INFINITE
                        interpolator = LinearInterpolator()
                        duration = 3000L
                        addUpdateListener { anim ->
                            imgSys.y = anim.animatedValue as Float
                        }

                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animator: Animator) {

                            }

                            override fun onAnimationEnd(animator: Animator) {

                            }

                            override fun onAnimationCancel(animator: Animator) {

                            }

                            // The 5-second delay counts from when the animation actually starts.
                            override fun onAnimationStart(animator: Animator) {
                                checkJob?.cancel()
                                checkJob = GlobalScope.launch(Dispatchers.Main) {
                                    delay(5000)
                                    startCheck()
                                }
                            }
                        })
                    }
                }

                // Cancelling first makes a running animation restart, which fires onAnimationStart
                // again.
                moveAnim!!.cancel()
                moveAnim!!.start()
            }

        })
        setView(view)
    }

    fun startCheck() {
        // Drops a pending delayed launch so that a direct call does not start a second check.
        checkJob?.cancel()

        checkJob = GlobalScope.launch(Dispatchers.Main) {
            // The first failing check ends the coroutine, and the checks after it are skipped.
            if (!NetWorkUtil.checkEnable(context)) {
                EmUtil.putLastSysCheckTime(0)
                callBack("网络连接未开启")
                dismissAndGo()
                return@launch
            }
            if (MQManager.getMQStatus() != MQManager.MQTT_CONNECTED) {
                EmUtil.putLastSysCheckTime(0)
                callBack("后台通知消息异常")
                dismissAndGo()
                return@launch
            }
            if (!PhoneFunc.isGPSEnable(context)) {
                EmUtil.putLastSysCheckTime(0)
                callBack("定位功能未开启")
                dismissAndGo()
                return@launch
            }

            val locationClient = AMapLocationClient(context)
            // Stopping the client in the listener limits the check to one fix. An errorCode of 0
            // counts as success.
            locationClient.setLocationListener { aMapLocation ->
                locationClient.stopLocation()
                if (aMapLocation != null) {
                    val errCode = aMapLocation.errorCode
                    if (errCode == 0) {
                        EmUtil.putLastSysCheckTime(System.currentTimeMillis())
                        dismiss()
                        callBack("")
                    } else {
                        EmUtil.putLastSysCheckTime(0)
                        callBack("定位异常,错误码:${aMapLocation.errorCode}")
                        dismissAndGo()
                    }
                } else {
                    // A null location is reported with error code 4 in the message.
                    EmUtil.putLastSysCheckTime(0)
                    callBack("定位异常,错误码:4")
                    dismissAndGo()
                }
            }
            locationClient.startLocation()

        }

    }

    /**
     * The dialog is dismissed before the class lookup. If the class is missing, the
     * ClassNotFoundException is rethrown unchecked.
     */
    private fun dismissAndGo() {
        dismiss()
        try {
            context.startActivity(Intent(context, Class.forName("com.evterel.personal.activity.SysHealthCheckActivity")))
        } catch (e: ClassNotFoundException) {
            throw RuntimeException(e)
        }

    }

    /**
     * Stops the animation and any pending check along with the dialog.
     */
    override fun dismiss() {
        moveAnim?.cancel()
        checkJob?.cancel()
        super.dismiss()
    }

}
