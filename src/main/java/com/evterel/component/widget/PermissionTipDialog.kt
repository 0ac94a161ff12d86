/*
 * Builds a non-cancellable permission explanation dialog whose tip and title text are picked by an
 * integer type, and reports the user's choice through a callback. The OK button always reports 0,
 * while Cancel reports 4 only for some types, so callers tell outcomes apart by that value rather
 * than by type.
 */
package com.evterel.component.widget

import android.content.Context
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.evterel.component.R

/**
 * Description 权限管理弹窗
 */
class PermissionTipDialog(val mContext: Context, val type: Int, callBack: (type: Int) -> Unit) : AlertDialog(mContext) {
    /**
     * When the host is a lifecycle owner, the dialog dismisses itself on the host's destroy event
     * so it does not outlive the host's window.
     */
    init {
        if (mContext is LifecycleOwner) {
            mContext.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                private fun stop() {
                    dismiss()
                }
            })
        }
        val view = layoutInflater.inflate(R.layout.dialog_permission_tip, null)
        // Types 0 to 7 each set the title text, and type 7 also replaces the tip heading; any
        // other value keeps the layout's own text.
        when (type) {
            0 -> view.findViewById<TextView>(R.id.text_title).text = "为保证订单派送并保证服务过程中司乘安全，我们需要获取定位权限和录音权限用于获取您的实时位置和录制行程录音"
            1 -> view.findViewById<TextView>(R.id.text_title).text = "我们需要获取您的位置信息才能查看您当前位置的附近司机"
            2 -> view.findViewById<TextView>(R.id.text_title).text = "我们需要获取您的位置信息才能查看您附近位置的预约单信息"
            3 -> view.findViewById<TextView>(R.id.text_title).text = "我们需要获取您的位置信息才能进行物料推广"
            4 -> view.findViewById<TextView>(R.id.text_title).text = "未授予电话权限,我们需要获取您的电话和通话记录权限,用于在通话过程中禁止司机端语音播报,如果拒绝,可能在通话过程中无法禁止语音播报"
            5 -> view.findViewById<TextView>(R.id.text_title).text = "为了您的安全,当您登录时我们会检测您是否有执行中的订单,如果有我们会录制行程录音,需要获取您的录音权限"
            6 -> view.findViewById<TextView>(R.id.text_title).text = "我们需要获取您的定位权限来查看您所在的区域的平台信息"
            7 -> {
                view.findViewById<TextView>(R.id.text_tip).text = "证件上传提示"
                view.findViewById<TextView>(R.id.text_title).text = "我们需要获取您的储存权限，在司机招募阶段用于身份证、驾驶证上传，以便平台进行身份验证"
            }
        }
        view.findViewById<Button>(R.id.btn_cancel).setOnClickListener {
            dismiss()
            // Only types 4, 6 and 7 report a cancel, always as 4; for example, type 6 calls back
            // with 4 while type 1 just closes.
            if (type == 4 || type == 6 || type == 7) {
                callBack(4)
            }
        }
        view.findViewById<Button>(R.id.btn_ok).setOnClickListener {
            dismiss()
            callBack(0)
        }
        // With the back key and outside taps disabled, the two buttons are the user's only way to
        // close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setView(view)
    }

}
