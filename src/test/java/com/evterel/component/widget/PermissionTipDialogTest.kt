/*
 * Shows PermissionTipDialog for each type from 0 to 8 on an AppTheme-wrapped context and checks
 * its texts, that it is not cancelable, and which values each button reports.
 */
package com.evterel.component.widget

import android.view.ContextThemeWrapper
import android.widget.Button
import android.widget.TextView
import com.evterel.component.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionTipDialogTest {
    @Test
    fun typeTextsAndCancelRule() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val titles = HashSet<String>()
        for (type in 0..8) {
            val reported = ArrayList<Int>()
            // The callback records each reported value: cancel closes the dialog and reports 4 for
            // types 4, 6 and 7 and nothing for the rest, while ok reports 0 for every type.
            val dialog = PermissionTipDialog(context, type) { reported.add(it) }
            dialog.show()
            titles.add(dialog.findViewById<TextView>(R.id.text_title)!!.text.toString())
            assertEquals(if (type == 7) "证件上传提示" else "权限申请提示", dialog.findViewById<TextView>(R.id.text_tip)!!.text)
            assertFalse(shadowOf(dialog).isCancelable)

            dialog.findViewById<Button>(R.id.btn_cancel)!!.performClick()
            assertFalse(dialog.isShowing)
            // Shown again after cancel so that the same dialog's ok button can be tested.
            dialog.show()
            dialog.findViewById<Button>(R.id.btn_ok)!!.performClick()
            assertEquals("type $type", if (type == 4 || type == 6 || type == 7) listOf(4, 0) else listOf(0), reported)
        }
        // 0..7 each has its own text; other types keep the layout's
        assertEquals(9, titles.size)
    }
}
