/*
 * Shows a centered prompt whose confirm and cancel buttons report true or false to the callback
 * and then dismiss it. When time is positive, a one-second CountDownTimer shows the remaining
 * seconds. When the timer ends, it either unlocks a cancel button that isCancelClick kept
 * disabled, or, if cancel was allowed, confirms automatically with true. Every path that dismisses
 * also cancels the timer, and onDestroy cancels it too, so the timer's callbacks do not run after
 * the popup is gone.
 */
package com.velrilia.ll.view.popup

import app.callback.ResultCallback
import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import io.rong.callkit.R

/**
 * 提示弹框
 */
class FaceCheckTipPopup(
    context: Context,
    val title: String,
    val text: String,
    val cancel: String,
    val confirm: String,
    val time: Int,
    val isCancelClick: Boolean,
    val callback: ResultCallback<Boolean>
) : CenterPopupView(context) {
    /**
     * Null when time is not positive; it is created and started only in initView.
     */
    private var timer: CountDownTimer? = null
    private lateinit var tv_title: TextView
    private lateinit var tv_text: TextView
    private lateinit var tv_time: TextView
    private lateinit var tv_cancel: TextView
    private lateinit var tv_confirm: TextView

    private fun initView() {
        tv_title = findViewById(R.id.tv_title)
        tv_text = findViewById(R.id.tv_text)
        tv_time = findViewById(com.pridedex.interfaces.R.id.tv_time)
        tv_cancel = findViewById(R.id.tv_cancel)
        tv_confirm = findViewById(R.id.tv_confirm)

        tv_title.text = title
        tv_text.text = text
        tv_cancel.text = cancel
        tv_confirm.text = confirm
        // An empty label hides its view instead of leaving a blank area.
        if (title.isEmpty())
            tv_title.visibility = View.GONE
        if (text.isEmpty())
            tv_text.visibility = View.GONE
        if (cancel.isEmpty())
            tv_cancel.visibility = View.GONE
        if (confirm.isEmpty())
            tv_confirm.visibility = View.GONE
        if (time <= 0) {
            tv_time.visibility = View.GONE
        }

        // With cancel disallowed, the button starts disabled and greyed out. Only the timer's
        // onFinish re-enables it, so when time is zero or less it stays disabled.
        if (!isCancelClick) {
            tv_cancel.isEnabled = false
            tv_cancel.setTextColor(ContextCompat.getColor(context, R.color.white))
            tv_cancel.background =
                ContextCompat.getDrawable(context, R.drawable.bg_gray_dark_round_big)
        }
        tv_cancel.setOnClickListener {
            callback.onCallback(false)
            timer?.cancel()
            dismiss()
        }

        tv_confirm.setOnClickListener {
            callback.onCallback(true)
            timer?.cancel()
            dismiss()
        }

        if (time > 0) {
            // Seconds become milliseconds; for example, a time of 10 gives a 10000 ms run with a
            // tick every 1000 ms.
            timer = object : CountDownTimer((time * 1000).toLong(), 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    tv_time.text = "倒计时：${millisUntilFinished / 1000}秒"
                }

                override fun onFinish() {
                    // The same flag picks what happens on timeout: unlock cancel and hide the
                    // countdown, or confirm automatically.
                    if (!isCancelClick) {
                        tv_cancel.isEnabled = true
                        tv_time.visibility = View.INVISIBLE
                        tv_cancel.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.txt_default_black
                            )
                        )
                        tv_cancel.background =
                            ContextCompat.getDrawable(context, R.drawable.bg_btn_gray_line)
                    } else {
                        callback.onCallback(true)
                        timer?.cancel()
                        dismiss()
                    }
                }
            }
            timer?.start()
        }
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    /**
     * Covers dismissal by routes other than the two buttons.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_face_check_tip
    }

    /**
     * Caps the popup at 90% of the app width; for example, 1080 px gives 972.
     */
    override fun getMaxWidth(): Int {
        return (XPopupUtils.getAppWidth(context) * 0.9f).toInt()
    }
}
