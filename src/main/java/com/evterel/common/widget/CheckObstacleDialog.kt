/*
 * Shows a one-button dialog built from dialog_check_obstacle. Pressing btn_sure first closes the
 * dialog and then runs callBack.
 */
package com.evterel.common.widget

import android.content.Context
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.evterel.common.R

class CheckObstacleDialog(
        context: Context,
        val callBack: () -> Unit
) : AlertDialog(context) {

    init {
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Only outside touches are blocked, so the back key can still cancel the dialog, and that
        // path skips callBack.
        setCanceledOnTouchOutside(false)

        val view = layoutInflater.inflate(R.layout.dialog_check_obstacle, null)
        view.findViewById<Button>(R.id.btn_sure).setOnClickListener {
            dismiss()
            callBack()
        }

        setView(view)
    }
}
