/*
 * Shows a confirmation dialog whose body is HTML read from the settings table: the part-time
 * content when type is 1 and the full-time content for any other type. Cancel only closes the
 * dialog, while OK closes it and passes type back through callBack.
 */
package com.evterel.common.widget

import android.content.Context
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.evterel.common.R
import com.evterel.component.db.AppDataBase
import com.tencent.smtt.sdk.WebView

class ListeningConfirmationDialog(
        val mContext: Context,
        val type: Int,
        val callBack: (type:Int) -> Unit
) : AlertDialog(mContext) {

    init {
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // With both flags off, only the two buttons can close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        val view = layoutInflater.inflate(R.layout.listen_confirmation, null)
        view.findViewById<TextView>(R.id.text_cancel).setOnClickListener {
            dismiss()
        }
        view.findViewById<TextView>(R.id.text_ok).setOnClickListener {
            dismiss()
            callBack(type)
        }

        val webview = view.findViewById<WebView>(R.id.webview_info)
        webview.settings.javaScriptEnabled = true
        webview.loadDataWithBaseURL(null,
                if (type == 1) {
                    // This database read runs during construction, on whichever thread builds the
                    // dialog.
                    AppDataBase.getInstance().settingDao().findOne().parttimeEmployContent
                } else {
                    AppDataBase.getInstance().settingDao().findOne().fulltimeEmployContent
                },
                "text/html", "utf-8", null)

        setView(view)
    }
}
