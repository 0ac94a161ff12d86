/*
 * A horizontal LinearLayout that inflates view_l_r as its single child and lets callers fill that
 * child's title and content through setInfo.
 */
package com.evterel.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.evterel.common.R

class OrderLrLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var text_tittle: TextView? = null
    private var text_content: TextView? = null

    init {
        orientation = HORIZONTAL
        val view = LayoutInflater.from(context).inflate(R.layout.view_l_r, this, false)

        text_tittle = view.findViewById(R.id.text_tittle)
        text_content = view.findViewById(R.id.text_content)

        addView(view)
    }

    /**
     * If either id is missing from the layout, that field stays null and its text is skipped.
     */
    fun setInfo(title: String, content: String) {
        text_tittle?.text = title
        text_content?.text = content
    }
}
