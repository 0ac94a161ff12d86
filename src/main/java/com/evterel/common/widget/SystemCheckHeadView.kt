/*
 * Shows the state of a system check as a header view, inflated from sys_check_head, with three
 * states: checking, normal or error. Results go into setCheckData, which merges them by type,
 * counts the abnormal ones and passes that count to setStatus. setStatus redraws the texts and
 * colours in a coroutine on the main thread. START_CHECK also spins the icon, clears the stored
 * results and calls startCallBack after 1000 ms. When the context is a LifecycleOwner, ON_DESTROY
 * cancels the job in checkJob and stops the spin.
 */
package com.evterel.common.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.evterel.common.R
import com.evterel.common.entity.SysCheckData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SystemCheckHeadView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private lateinit var view: View
    private lateinit var title: TextView
    private lateinit var sub_title: TextView
    private lateinit var text_tip: TextView
    private lateinit var imgCheck: ImageView

    var startCallBack: (() -> Unit)? = null   //开始检测的回调
    var reCheckCallBack: (() -> Unit)? = null //重新检测的回调

    /**
     * Built on first use; its update listener writes imgCheck, which init assigns before any click
     * or status change can start it.
     */
    private val rotateAnim by lazy {
        ValueAnimator.ofFloat(0f, 360f).apply {
            interpolator = LinearInterpolator()
            duration = 2000
            // Repeats without end, one full turn every 2000 ms.
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            addUpdateListener {
                // The animated value runs from 0 to 360 degrees on each turn.
                imgCheck.rotation = it.animatedValue as Float
            }
        }
    }

    init {
        // Only a LifecycleOwner context gets this observer; with any other context, nothing
        // cancels the job or the animation automatically.
        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_DESTROY -> {
                        println("销毁")
                        // Only the job last stored in checkJob is cancelled; the spin stops with it.
                        checkJob?.cancel()
                        rotateAnim.cancel()
                    }
                    else -> {

                    }
                }
            })
        }
        // Inflated with attachToRoot false, then added to this layout by addView below.
        view = LayoutInflater.from(context).inflate(R.layout.sys_check_head, this, false)
        title = view.findViewById(R.id.title)
        sub_title = view.findViewById(R.id.sub_title)
        text_tip = view.findViewById(R.id.text_tip)
        imgCheck = view.findViewById(R.id.img_check)

        imgCheck.setOnClickListener {
            // Taps are ignored while a check is spinning.
            if (rotateAnim.isRunning) {
                return@setOnClickListener
            }

            // setStatus shows sub_title only for NORMAL_CHECK and ERROR_CHECK, so a recheck is
            // offered only after a result is on screen.
            if (sub_title.visibility == View.VISIBLE) {
                reCheckCallBack?.invoke()
            }
        }

        addView(view)
    }

    private val checkDatas by lazy {
        mutableListOf<SysCheckData>()
    }

    /**
     * Example: if the list holds A normal and B abnormal, and B arrives as normal, B's flag is
     * updated, errorCount becomes 0 and NORMAL_CHECK is shown. A new type stores the passed object
     * itself, and every entry with a matching type is updated.
     */
    fun setCheckData(checkData: SysCheckData) {

        var found = false
        checkDatas.forEach {
            if (it.type == checkData.type) {
                it.normal = checkData.normal
                found = true
            }
        }

        if (!found) {
            checkDatas.add(checkData)
        }

        var errorCount = 0
        checkDatas.forEach {
            if (!it.normal) {
                errorCount++
            }
        }

        if (errorCount > 0) {
            setStatus(ERROR_CHECK, errorCount)
        } else {
            setStatus(NORMAL_CHECK)
        }
    }

    /**
     * Each setStatus call replaces this, and a START_CHECK call replaces it again with the inner
     * delayed job.
     */
    internal var checkJob: Job? = null

    /**
     * count is read only for ERROR_CHECK. A status outside the three constants still stops the
     * spin but changes no view.
     */
    fun setStatus(status: Int, count: Int = 0) {

        // Launching on Dispatchers.Main posts the redraw, so the views change after this call
        // returns.
        checkJob = GlobalScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.Main) {
                rotateAnim.cancel()
                when (status) {
                    START_CHECK -> {
                        view.setBackgroundColor(resources.getColor(R.color.c_5abe98))
                        text_tip.visibility = View.GONE
                        title.text = context.getString(R.string.checking)
                        sub_title.visibility = View.GONE
                    }
                    NORMAL_CHECK -> {
                        view.setBackgroundColor(resources.getColor(R.color.c_5abe98))
                        text_tip.visibility = View.GONE
                        title.text = context.getString(R.string.sys_normal)
                        sub_title.visibility = View.VISIBLE
                        sub_title.text = context.getString(R.string.click_recheck)
                    }
                    ERROR_CHECK -> {

                        view.setBackgroundColor(resources.getColor(R.color.c_fc0106))
                        text_tip.visibility = View.VISIBLE
                        // Example: count 3 shows "3" followed by the count_check_error string.
                        title.text = "$count${context.getString(R.string.count_check_error)}"
                        sub_title.visibility = View.VISIBLE
                        sub_title.text = context.getString(R.string.click_recheck)
                    }
                }

                // Starting a check launches a second job on Main and stores it in checkJob, so
                // ON_DESTROY cancels the pending start. The icon spins, old results are cleared,
                // and after 1000 ms startCallBack runs.
                if (status == START_CHECK) {
                    //开始检测
                    checkJob = GlobalScope.launch(Dispatchers.Main) {
                        rotateAnim.start()
                        // Clearing here makes the next setCheckData calls start from an empty list
                        // and count only fresh results.
                        checkDatas.clear()
                        // The wait runs on IO, and the callback then resumes on Main.
                        withContext(Dispatchers.IO) {
                            delay(1000)
                        }
                        startCallBack?.invoke()
                    }
                }
            }
        }
    }

    /**
     * Status codes accepted by setStatus.
     */
    companion object {
        const val START_CHECK = 0
        const val NORMAL_CHECK = 1
        const val ERROR_CHECK = 2
    }

}
