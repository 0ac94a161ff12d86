/*
 * Builds a row of six one-digit SelectionEdit boxes and steps focus through them as the code is
 * typed or deleted. Each box's touch listener returns true to swallow taps or false to let them
 * through, and typing, deleting and pasting switch these so taps reach the box awaiting input.
 * When the sixth box gets a digit, the six texts are joined and passed to the callback from
 * setCodeCallBack. A paste into the first box spreads its characters across the boxes, and reset
 * rebuilds every box from scratch.
 */
package com.evterel.personal.widget

import android.content.Context
import android.os.SystemClock
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.evterel.component.utils.DensityUtil
import com.evterel.component.widget.SelectionEdit
import com.evterel.personal.R

class SmsCodeEdittext @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(
    context, attrs
) {
    init {
        orientation = HORIZONTAL
        // Lets the layout's own onDraw run, which a LinearLayout skips by default.
        setWillNotDraw(false)
        init()
    }

    private var codeCallBack: ((String) -> Unit)? = null

    fun setCodeCallBack(codeCallBack: ((String) -> Unit)?) {
        this.codeCallBack = codeCallBack
    }


    private fun init() {
        for (index in 0 until 6) {
            val edit = SelectionEdit(context)
            if (index == 0) {
                // Only the first box handles paste, since at the start it is the only one that
                // takes taps.
                edit.setPasteCallBack { s: String ->

                    for (i in 0 until childCount) {
                        val selectionEdit = getChildAt(i)
                        if (selectionEdit != null) {
                            (selectionEdit as SelectionEdit).setCanSelection(false)
                        }
                    }

                    // Each setText fires that box's TextWatcher, which moves focus forward and, at
                    // the sixth box, delivers the code. getChildAt returns null past the last
                    // child, so characters after the sixth are dropped.
                    for (i in s.indices) {
                        val selectionEdit = getChildAt(i)
                        if (selectionEdit != null) {
                            (selectionEdit as SelectionEdit).setText(s[i].toString())
                        }
                    }

                    for (i in 0 until childCount) {
                        val selectionEdit = getChildAt(i)
                        if (selectionEdit != null) {
                            (selectionEdit as SelectionEdit).setCanSelection(true)
                            // After 100 ms every box swallows taps; the delayed block below then
                            // frees just the target box.
                            selectionEdit.postDelayed({
                                selectionEdit.setOnTouchListener { v, event -> true }
                            }, 100)
                        }
                    }

                    // A paste of six or more focuses the last box; a shorter one focuses the first
                    // empty box, e.g. "1234" gives 4.
                    val tag = if (s.length >= 6) 5 else s.length

                    edit.postDelayed({
                        val edittext = getChildAt(tag)
                        if (edittext != null) {
                            edittext.setOnTouchListener { v, event -> false }
                            showInput(tag)
                        }
                    }, 100)
                }
            }
            // Each box is 45dp square with weight 1, and every box after the first is set 10dp
            // from its neighbour.
            val params = LayoutParams(
                DensityUtil.dp2px(context, 45),
                DensityUtil.dp2px(context, 45), 1f
            )
            if (index > 0) {
                params.leftMargin = DensityUtil.dp2px(context, 10)
            }
            edit.layoutParams = params
            // At the start only the first box lets taps through; the others return true and
            // swallow them.
            edit.setOnTouchListener { _, _ -> index != 0 }
            edit.gravity = Gravity.CENTER
            edit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1))
            edit.keyListener = DigitsKeyListener.getInstance("0123456789")
            edit.background = edit.resources.getDrawable(R.drawable.edittext_sms_code_bg)
            edit.setOnKeyListener { v, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN) {
                    // Delete on an empty box steps back: this box stops taking taps, and the
                    // previous one is cleared, focused and made tappable. For example, delete in
                    // an empty fourth box clears the third and moves there.
                    if (keyCode == KeyEvent.KEYCODE_DEL && edit.length() == 0) {
                        // The first box has no box before it, so the key is left to normal
                        // handling.
                        if (index == 0 && (getChildAt(0) as SelectionEdit).text.isNullOrBlank()) {
                            return@setOnKeyListener false
                        }
                        getChildAt(index)?.apply {
                            setOnTouchListener { v, event -> true }
                        }
                        getChildAt(index - 1)?.apply {
                            requestFocus()
                            (this as EditText).setText("")
                            setOnTouchListener { v, event -> false }
                        }
                    }
                }
                // Returning false lets the EditText process every key as well, including the
                // delete just handled.
                false
            }
            edit.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // The setText("") on delete also fires this with an empty text, which is
                    // skipped here.
                    if (s!!.length > 0) {
                        getChildAt(index)?.apply {
                            // A filled box blocks taps unless it is the last one (index 5), which
                            // stays tappable.
                            setOnTouchListener { v, event ->
                                index + 1 < 6
                            }
                        }
                        getChildAt(index + 1)?.apply {
                            requestFocus()
                            setOnTouchListener { v, event ->
                                false
                            }
                        }
                        // All six boxes are read as they stand, so an empty earlier box yields a
                        // code shorter than six digits.
                        if (index == 5) {//码输入完成
                            val smsCode = StringBuilder()
                            for (i in 0 until 6) {
                                val singleCode = getChildAt(i) as EditText
                                smsCode.append(singleCode.text.toString())
                            }
                            codeCallBack?.invoke(smsCode.toString())
                        }
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })

            addView(edit)
        }

        // After 100 ms, boxes two to six get their custom selection; the first box is left out.
        postDelayed({
            for (i in 0 until 6) {
                if (i > 0) {
                    getChildAt(i)?.apply {
                        (this as SelectionEdit).setCustomSelection()
                    }
                }
            }
        }, 100)
    }

    /**
     * Drops all boxes, their text and their listeners; the callback field is kept.
     */
    fun reset() {
        removeAllViews()
        init()
    }

    /**
     * After 200 ms the box is focused, sent a synthetic ACTION_UP and given a cursor at the end of
     * its text. An index with no child does nothing.
     */
    fun showInput(index: Int = 0) {
        (getChildAt(index) as SelectionEdit?)?.let { editText ->
            editText.postDelayed({

                editText.requestFocus()
                val actionUp: MotionEvent =
                    MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_UP, editText.x, editText.y, 0
                    )
                editText.dispatchTouchEvent(actionUp)
                editText.setSelection(editText.text.toString().length)
            }, 200)
        }

    }
}
