package com.velrilia.ll.view.popup

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.velrilia.ll.R

/**
 * Tip with an HTML message whose confirm button counts down the given seconds. Confirm runs the
 * callback and closes; with autoDismiss the end of the countdown does the same. An empty
 * cancelText hides the cancel button, which only closes.
 */
class TipWithCountdownPopup(
    context: Context,
    val title: String,
    val content: String,
    val confirmText: String,
    val cancelText: String,
    val seconds: Int,
    val autoDismiss: Boolean,
    val callback: () -> Unit
) : CenterPopupView(context) {

    private lateinit var tv_title: TextView
    private lateinit var tv_content: TextView
    private lateinit var tv_cancel: TextView
    private lateinit var tv_confirm: TextView

    private var timer: CountDownTimer? = null

    // Set once the callback has run, so confirm and the end of the countdown cannot both fire it.
    private var done = false

    private fun initView() {
        tv_title = findViewById(R.id.tv_title)
        tv_content = findViewById(R.id.tv_content)
        tv_cancel = findViewById(R.id.tv_cancel)
        tv_confirm = findViewById(R.id.tv_confirm)

        tv_title.text = title
        tv_content.text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
        tv_cancel.text = cancelText
        tv_cancel.visibility = if (cancelText.isEmpty()) View.GONE else View.VISIBLE
        tv_confirm.text = confirmText

        tv_confirm.setOnClickListener { confirm() }
        tv_cancel.setOnClickListener {
            // Stopping the timer here keeps autoDismiss from running the callback after a cancel.
            timer?.cancel()
            dismiss()
        }

        // With seconds of 0 or less no timer is made and the button shows confirmText alone.
        if (seconds > 0) {
            tv_confirm.text = "$confirmText(${seconds}s)"
            // Total length in milliseconds with a tick each second; the Long literal keeps large
            // second counts from overflowing Int.
            timer = object : CountDownTimer(seconds * 1000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    // Rounded up, so a 5 s countdown shows 5, 4, 3, 2, 1.
                    val left = (millisUntilFinished + 999) / 1000
                    tv_confirm.text = "$confirmText(${left}s)"
                }

                override fun onFinish() {
                    // Once the countdown ends the seconds suffix is dropped.
                    tv_confirm.text = confirmText
                    // Without autoDismiss the popup stays open until a button is pressed.
                    if (autoDismiss) confirm()
                }
            }.start()
        }
    }

    private fun confirm() {
        // Cancelling first stops onFinish from calling confirm again after a click.
        timer?.cancel()
        if (!done) {
            done = true
            callback()
        }
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops ticks from writing to views once the popup is gone.
        timer?.cancel()
    }

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getAppWidth(context) * 0.85f).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_tip_with_countdown
    }
}
