/*
 * Collects a phone number and an SMS code in a centered popup and hands them to an injected
 * presenter, which requests the code and verifies the phone. onCreate must inject the presenter,
 * register this popup with it and then bind the views, in that order. onDestroy cancels the
 * countdown and unregisters from the presenter. The presenter answers through onInputCode,
 * onCodeResponse and toast. After each code request, a 30-second countdown disables the code
 * button.
 */
package com.velrilia.ll.view.popup

import android.content.Context
import android.os.CountDownTimer
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.utils.InputUtils
import com.pridedex.interfaces.entities.MissionEntity
import com.pridedex.interfaces.presenter.IPhoneCertifyPresenter
import com.pridedex.interfaces.view.IPhoneCertifyPopup
import io.rong.callkit.R
import javax.inject.Inject
import org.apache.log4j.Logger

open class PhoneCertifyPopup(context: Context) : CenterPopupView(context), IPhoneCertifyPopup {

    companion object {
        private val logger: Logger = Logger.getLogger(PhoneCertifyPopup::class.java)
    }

    private lateinit var et_phone: EditText
    private lateinit var et_code: EditText
    /**
     * Unlike the other views this field is public, and the countdown rewrites its label and state
     * on every tick.
     */
    lateinit var tv_code: TextView
    private lateinit var tv_confirm: TextView

    // Locks the code button for 30 seconds after a code is requested
    private val timer by lazy {
        // Runs for 30 000 ms and ticks every 1000 ms. The label shows whole seconds left by
        // integer division, so 29 999 ms remaining shows 29.
        object : CountDownTimer(1000 * 30, 1000) {

            override fun onTick(remindInMilliSeconds: Long) {
                tv_code.isEnabled = false
                tv_code.isClickable = false
                tv_code.isPressed = true
                tv_code.text =
                    StringUtils.getString(R.string.get_validate_code_again, remindInMilliSeconds / 1000)
            }

            /**
             * Re-enables the button and restores its label so that another code can be requested.
             */
            override fun onFinish() {
                tv_code.isEnabled = true
                tv_code.isClickable = true
                tv_code.isPressed = false
                tv_code.text = StringUtils.getString(R.string.get_validate_code)
            }
        }
    }

    @Inject
    lateinit var phoneCertifyPresenter: IPhoneCertifyPresenter

    private fun initView() {

        et_phone = findViewById(R.id.et_phone)
        et_code = findViewById(R.id.et_code)
        tv_code = findViewById(R.id.tv_code)
        tv_confirm = findViewById(R.id.tv_confirm)

        tv_code.setOnClickListener {
            // A code is requested only for a non-blank number that InputUtils.isPhoneNum accepts.
            // Otherwise a toast asks for a correct number and the countdown does not start.
            if (et_phone.text.isNullOrBlank() || !InputUtils.isPhoneNum(et_phone.text.toString())) {
                toast(StringUtils.getString(R.string.input_correct_phone))
            } else {
                phoneCertifyPresenter.requestSms(et_phone.text.toString())
                // The countdown starts immediately, without waiting for the presenter to confirm
                // the request.
                startTimer()
            }
        }

        tv_confirm.setOnClickListener {

            // Ignores a tap that AppUtils.isFastClickWithin(1000) reports as too soon after the
            // previous one.
            if (AppUtils.isFastClickWithin(1000)) {
                return@setOnClickListener
            }

            // Only the phone number is validated here. The code is passed exactly as typed, even
            // when it is empty.
            if (et_phone.text.isNullOrBlank() || !InputUtils.isPhoneNum(et_phone.text.toString())) {
                toast(StringUtils.getString(R.string.input_correct_phone))
            } else {

                phoneCertifyPresenter.identifyPhone(
                    et_phone.text.toString(),
                    et_code.text.toString()
                )

                // The popup closes as soon as verification is requested, without waiting for the
                // result.
                dismiss()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Injection must come first, because the lateinit presenter would throw if used before it
        // is set.
        ComponentUtils.inject(this, context)
        phoneCertifyPresenter.onCreate(this)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks from writing to tv_code after the popup is destroyed.
        timer.cancel()
        phoneCertifyPresenter.onDestroy(this)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_phone_certify
    }


    override fun getMaxHeight(): Int {
        // Caps the height at 70% of the app height, so a 2000-pixel-tall app gives at most 1400
        // pixels.
        return (XPopupUtils.getAppHeight(context) * 0.7f).toInt()
    }

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getAppWidth(context) * 0.8f).toInt()
    }

    override fun getPopupAnimator(): PopupAnimator {
        return super.getPopupAnimator()
    }

    override fun onInputCode() {
        // Called by the presenter, and shows a fixed toast confirming that the code was sent.
        toast("验证码已发送")
    }

    override fun onCodeResponse(missions: List<MissionEntity>) {

    }

    override fun toast(message: String) {
        ToastUtils.showShort(message)
    }

    open fun startTimer() {
        // Declared open so that a subclass can change how the countdown starts.
        timer.start()
    }

}
