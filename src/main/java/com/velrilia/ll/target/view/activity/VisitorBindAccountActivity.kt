/*
 * Phone-number binding screen for visitor accounts, built from an SMS code request and a bind
 * request that both go through VisitorViewModel. Tapping send requests a code for the typed
 * number. A successful send starts the view model's countdown, whose start, tick and stop events
 * lock the send button, show the remaining count and then unlock it. Tapping confirm sends the
 * number and code to bindPhone. On success the screen refreshes user info, posts a bus event,
 * opens the success page and closes, and every failure event hides loading and toasts the message.
 */
package com.velrilia.ll.target.view.activity

import com.jeremyliao.liveeventbus.LiveEventBus
import android.text.InputType
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.destinytech.base_library.base.view.BaseMVVMActivity
import com.velrilia.ll.databinding.ActivityVisitorBindAccountBinding
import com.velrilia.ll.target.manager.ARouteManager
import com.velrilia.ll.target.model.VisitorViewModel
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.interfaces.support.ILoginSupport
import javax.inject.Inject

/**
 * 游客绑定账号页面
 */
@Route(path = "/Common/VisitorBindAccount")
class VisitorBindAccountActivity : BaseMVVMActivity<ActivityVisitorBindAccountBinding, VisitorViewModel>() {
    /**
     * Filled by ComponentUtils.inject in initView, so a bind success event arriving before that
     * would hit an uninitialized lateinit and throw.
     */
    @Inject
    lateinit var iLoginSupport: ILoginSupport

    override fun initObserver() {
        getMViewModel().getCountDownStartEvent.observe(this, Observer {
            // Only clickability is changed here; the label keeps its old text until the first tick
            // event replaces it.
            getMBinding().tvSend.isClickable = false
        })
        getMViewModel().getCountDownStopEvent.observe(this, Observer {
            getMBinding().tvSend.isClickable = true
            getMBinding().tvSend.text = "重新获取"
        })
        getMViewModel().getCountDownEvent.observe(this, Observer {
            // Shows each tick value with an "S" suffix, for example 42 becomes "42S后重新获取".
            getMBinding().tvSend.text = "${it}S后重新获取"
        })
        getMViewModel().getSmsCodeSuccessEvent.observe(this, Observer {
            hideLoading()
            showToast("发送成功")
            // The countdown starts only after the server confirms the send, not on tap, so a
            // failed send leaves the button usable at once.
            getMViewModel().startCountDown(60, 1)
        })
        getMViewModel().getSmsCodeFailedEvent.observe(this, Observer {
            hideLoading()
            showToast(it)

        })

        // Unlike the SMS path, a successful email code shows no toast and only restarts the
        // countdown.
        getMViewModel().getGoogleEmailCodeSuccessEvent.observe(this, Observer {
            hideLoading()
            getMViewModel().startCountDown(60, 1)
        })
        getMViewModel().getGoogleEmailCodeFailedEvent.observe(this, Observer {
            hideLoading()
            showToast(it)

        })

        getMViewModel().onBindPhoneSuccessEvent.observe(this, Observer {
            hideLoading()
            // User info is refreshed before the screen finishes, and the bus post with true lets
            // other screens listening on this key react to the binding.
            iLoginSupport.getUserInfo()
            LiveEventBus.get<Any>("key_bing_phone_success").post(true)
            ARouteManager.gotoSuccessful()
            finish()
        })
        getMViewModel().onBindPhoneFailedEvent.observe(this, Observer {
            hideLoading()
            showToast(it)
        })
    }

    override fun initView(root: View) {
        ComponentUtils.inject(this)
        getMBinding().llToolbar.tvTitle.visibility = View.VISIBLE
        getMBinding().llToolbar.tvTitle.text = "手机号绑定"
        getMBinding().etAccount.hint = "请输入你的手机号码"
        // Restricts the keyboard to digits, so the number sent to the view model contains no
        // letters typed from the soft keyboard.
        getMBinding().etAccount.inputType = InputType.TYPE_CLASS_NUMBER
    }

    override fun initViewListener() {
        getMBinding().llToolbar.ivBack.setOnClickListener {
            finish()
        }
        getMBinding().tvSend.setOnClickListener {
            val phones = getMBinding().etAccount.text.toString()
            // The text is not trimmed, so only a truly empty field is skipped, and it is skipped
            // silently without showing loading.
            if (phones.isEmpty()) {
                return@setOnClickListener
            }
            showLoading()
            getMViewModel().getSmsCode(phones)
        }

        getMBinding().tvConfirm.setOnClickListener {
            val phones = getMBinding().etAccount.text.toString()
            val code = getMBinding().etValue.text.toString()
            if (phones.isEmpty()) {
                showToast("请输入你的手机号码")
                return@setOnClickListener
            }
            // An empty code returns without a toast, unlike an empty phone number.
            if (code.isEmpty()) {
                return@setOnClickListener
            }
            showLoading()
            getMViewModel().bindPhone(phones, code)
        }
    }

    override fun initData() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call tolerates a null view model, and cancelling here stops the countdown the
        // send success started.
        getMViewModel()?.cancelCountDown()
    }
}
