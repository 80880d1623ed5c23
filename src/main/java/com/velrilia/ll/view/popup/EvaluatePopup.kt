/*
 * Shows a centered rating popup and reports the choice once through callback: 1 for the left
 * button, 2 for the right, 0 for close or a background tap. initView runs from onCreate, after the
 * layout exists, and wires every handler. When time is positive, a countdown shares the timer
 * field with those handlers, and each handler cancels it so an automatic result cannot follow a
 * manual one.
 */
package com.velrilia.ll.view.popup

import app.callback.ResultCallback
import imageloader.ImageLoader2

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.pridedex.base.widget.transform.GlideCircleTransform

import io.rong.callkit.R

/**
 * 评价弹窗
 *
 * @param time 弹窗显示时长 小于等于0 不会自动消亡
 * @param title 显示内容
 * @param avatar 头像
 * */
@SuppressLint("SetTextI18n")
class EvaluatePopup(
    context: Context,
    val title: String,
    val avatar: String,
    val nickname: String,
    val time: Int,
    val callback: ResultCallback<Int>
) : CenterPopupView(context) {
    /**
     * Stays null unless time is positive, so every cancel call uses a safe call.
     */
    private var timer: CountDownTimer? = null
    private lateinit var tv_title: TextView
    private lateinit var iv_left_btn: ImageView
    private lateinit var iv_right_btn: ImageView
    private lateinit var tv_time: TextView
    private lateinit var tv_nickname: TextView
    private lateinit var iv_close: ImageView
    private lateinit var rl_view: RelativeLayout
    private lateinit var iv_avatar: ImageView

    @SuppressLint("NewApi")
    private fun initView() {
        rl_view = findViewById(R.id.rl_view);
        tv_title = findViewById(R.id.tv_title);
        iv_avatar = findViewById(R.id.iv_avatar);
        tv_nickname = findViewById(R.id.tv_nickname);
        iv_left_btn = findViewById(R.id.iv_left_btn);
        iv_right_btn = findViewById(R.id.iv_right_btn);
        tv_time = findViewById(com.pridedex.interfaces.R.id.tv_time);
        iv_close = findViewById(R.id.iv_close);
        tv_title.text = this.title
        tv_nickname.text = this.nickname

        if (avatar.isNotBlank()) {
            ImageLoader2.getInstance().load(context, this.avatar, GlideCircleTransform(), iv_avatar)
        }

        // The 350 ms delay before dismissing keeps the popup on screen briefly after the choice,
        // and the callback has already fired by then.
        iv_left_btn.setOnClickListener {
            callback.onCallback(1)
            timer?.cancel()
            Handler(Looper.getMainLooper()).postDelayed({
                dismiss()
            }, 350)


        }
        iv_right_btn.setOnClickListener {
            callback.onCallback(2)
            timer?.cancel()
            Handler(Looper.getMainLooper()).postDelayed({
                dismiss()
            }, 350)

        }
        //关闭
        iv_close.setOnClickListener {
            // Unlike the buttons, closing reports 0 and dismisses at once.
            callback.onCallback(0)
            timer?.cancel()
            dismiss()
        }
        //空白
        rl_view.setOnClickListener {
            callback.onCallback(0)
            timer?.cancel()
            dismiss()
        }
        //自动消亡
        if (time > 0) {
            // Runs one second longer than time so the label starts at the full count: with time 5
            // the timer lasts 6000 ms, and the first tick shows about 5999 / 1000 = 5.
            timer = object : CountDownTimer(((time + 1) * 1000).toLong(), 1000L) {
                override fun onFinish() {
                    // Expiry counts as the left-button choice, 1.
                    callback.onCallback(1)
                    this.cancel()
                    dismiss()
                }

                override fun onTick(millisUntilFinished: Long) {
                    tv_time.text = "${millisUntilFinished / 1000}秒后默认满意"
                }
            }
            timer?.start()

        }
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops ticks from writing to tv_time after the popup is gone.
        timer?.cancel()
    }

    /**
     * Lets the popup grow to the full screen height and app width.
     */
    override fun getMaxHeight(): Int {
        return XPopupUtils.getScreenHeight(context)
    }

    override fun getMaxWidth(): Int {
        return XPopupUtils.getAppWidth(context)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_popup_evaluate
    }
}
