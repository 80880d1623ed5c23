/*
 * Shows a full-screen popup with a title, a confirm label and a countdown in seconds, and resolves
 * to one boolean through the callback. Confirm reports true, while close, the timer running out
 * and onHangUp each report false; every one of these paths cancels the timer and dismisses.
 * onCreate injects the presenter, registers the popup with it, then builds the views and starts
 * the timer. onDestroy unregisters the popup and cancels the timer, so a dismissal by any other
 * route stops the countdown without reporting.
 */
package com.velrilia.ll.view.popup

import app.callback.ResultCallback
import android.content.Context
import android.os.CountDownTimer
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.interfaces.presenter.ICountDownPopupPresenter
import com.pridedex.interfaces.view.ICountDownPopup
import io.rong.callkit.R
import javax.inject.Inject

class PayCountDownPopup(context: Context, val title: String,  val time: Int, val confirmText: String, val callback: ResultCallback<Boolean>) : FullScreenPopupView(context), ICountDownPopup {
    @Inject
    lateinit var countdownPopupPresenter: ICountDownPopupPresenter

    private lateinit var iv_close: ImageView

    private var timer: CountDownTimer? = null

    private lateinit var tv_confirm: TextView

    private lateinit var tv_time: TextView

    private lateinit var tv_title: TextView

    private fun initView() {
        tv_title = findViewById(R.id.tv_title)
        tv_time = findViewById(com.pridedex.interfaces.R.id.tv_time)
        tv_confirm = findViewById(R.id.tv_confirm)
        iv_close = findViewById(R.id.iv_close)
        tv_title.text =  title
        tv_confirm.text = confirmText
        tv_confirm.setOnClickListener {
            callback.onCallback(true)
            timer?.cancel()
            dismiss()
        }
        iv_close.setOnClickListener {
            callback.onCallback(false)
            timer?.cancel()
            dismiss()
        }
        // The timer runs for time seconds with one tick per second. Integer division floors the
        // remaining time, so a tick with 4999 ms left shows 4.
        timer = object : CountDownTimer((time * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                tv_time.setText((millisUntilFinished / 1000).toString())
            }

            override fun onFinish() {
                callback.onCallback(false)
                timer?.cancel()
                dismiss()
            }
        }.start()
    }

    override fun onCreate() {
        super.onCreate()
        // Injection has to come before the presenter call, because countdownPopupPresenter is
        // lateinit and would throw if read before it is set.
        ComponentUtils.inject(
            this,
            context
        )
        countdownPopupPresenter.onCreate(this)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        countdownPopupPresenter.onDestroy(this)
        timer?.cancel()
    }

    override fun onHangUp() {
        callback.onCallback(false)
        timer?.cancel()
        dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_pay_count_down
    }

    override fun getMaxHeight(): Int {
        return XPopupUtils.getAppHeight(context)
    }

}
