/*
 * Runs a phone-number and SMS-code login screen whose views and layout are bound by
 * AndroidAnnotations, while a presenter does the requests and reports back through the
 * ILoginSmsActivity callbacks. Typing a valid number enables the code button, a successful code
 * request starts a 30-second countdown on that button, and the login button sends phone, code and
 * stored invite data to the presenter. A successful login routes by the current client: code login
 * when there is none, a profile-fill step for non-official channels with missing profile data, or
 * the main screen. The presenter must be attached in onCreate before any of these callbacks can
 * arrive.
 */
package com.velrilia.ll.view.activity.login

import login.LoginSuccessHandler

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.SPStaticUtils
import com.velrilia.ll.utils.ConfigUtils
import com.pridedex.base.mvp.CommonActivity
import com.pridedex.base.utils.AppConfigUtils
import com.pridedex.base.utils.InputUtils
import com.pridedex.interfaces.callback.IBaseCallback
import com.pridedex.interfaces.presenter.ILoginPhonePresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IUpdateAppSupport
import com.pridedex.interfaces.view.ILoginSmsActivity

import io.rong.callkit.R

import javax.inject.Inject

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById

@EActivity(resName = "activity_login_phone")
open class LoginPhoneActivity : CommonActivity(), ILoginSmsActivity {

    /**
     * Supplies the logged-in client after login and refreshes it after the profile step.
     */
    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var routerService: IRouterManager

    @Inject
    lateinit var appVersionService: IUpdateAppSupport


    @ViewById(resName = "tv_get_sms_code")
    lateinit var tv_get_sms_code: TextView

    @ViewById(resName = "tv_login")
    lateinit var tv_login: TextView

    @ViewById(resName = "et_phone")
    lateinit var et_phone: EditText

    @ViewById(resName = "et_sms_code")
    lateinit var et_sms_code: EditText

    @ViewById(resName = "ll_back")
    lateinit var ll_back: LinearLayout

    @ViewById(resName = "cl_phone_login")
    lateinit var cl_phone_login: ConstraintLayout

    /**
     * Attached to this view in onCreate and detached in onDestroy, so its responses only arrive in
     * between.
     */
    @Inject
    lateinit var loginCodePresenter: ILoginPhonePresenter

    /**
     * Reached from the login subscription; isSuccess is not read, and the branch depends only on
     * whether a client exists and on the channel.
     */
    override fun onLoginSmsSuccess(isSuccess: Boolean) {
        stopLoading()
        ConfigUtils.stopLoading()
        val user = loginService.getClient()
        if (user == null) {
            // The activity is not finished here, so the back button returns to this screen.
            routerService.routeToPath(this, "/ui/login/code")
        } else {
            //如果不是正式包，且昵称、性别或头像为空，就去请求填充昵称界面
            if (AppConfigUtils.channel != "official") {
                if (user.nickname.isNullOrBlank() || user.sex == 0 || user.avatar.isNullOrBlank()) {
                    // The activity stays open; the flow continues in getNicknameAndSubmitResponse.
                    loginCodePresenter.getNicknameAndSubmit()
                } else {
                    routerService.routeToPath(this, "/ui/common/main")
                    finish()
                }
            } else {
                routerService.routeToPath(this, "/ui/common/main")
                finish()
            }
        }
        // Runs after routing in every branch, including a null client; any exception from it is
        // caught so it cannot escape this callback.
        try {
            LoginSuccessHandler.getInstance().onLogin()
        } catch (e: Exception) {
        }
    }

    /**
     * An empty message only clears loading, with no toast.
     */
    override fun loginSmsResponse(message: String) {
        stopLoading()
        if (message.isNotEmpty()) {
            showToast(message)
        }
    }

    override fun requestLoginSmsResponse(success: Boolean, message: String) {
        stopLoading()
        if (success) {
            // The countdown disables the code button, so no second request can start until
            // onFinish.
            timer.start()
        } else if (message.isNotEmpty()) {
            showToast(message)
        }
    }

    /**
     * A failed submit only clears the loading state. The main screen opens once the client
     * refresh answers; a failed refresh answers onSuccess(false) too.
     */
    override fun getNicknameAndSubmitResponse(success: Boolean) {
        if (success) {
            startLoading()
            loginService.refreshClientForRegister(object : IBaseCallback<Boolean> {
                override fun onSuccess(result: Boolean) {
                    routerService.routeToPath(this@LoginPhoneActivity, "/ui/common/main")
                    finish()
                }

                override fun onFailed(msg: String?) {

                }
            })
        } else {
            stopLoading()
        }
    }

    /**
     * The type argument is ignored; every update leads to the main screen.
     */
    override fun updateInfo(type: Int) {
        routerService.routeToPath(this, "/ui/common/main")
        finish()
    }

    private var inviteCode: String = ""
    @AfterViews
    fun initView() {

        // Only empty or valid input changes the button. Non-empty invalid input keeps the last
        // state, so a valid number with one digit deleted leaves the button active, which is why
        // the click handler checks again.
        et_phone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val phoneNum = et_phone.text.toString()
                if (phoneNum.isEmpty()) {
                    tv_get_sms_code.isSelected = false;
                    tv_get_sms_code.isClickable = false;
                } else if (InputUtils.isPhoneNum(phoneNum)) {
                    tv_get_sms_code.isSelected = true;
                    tv_get_sms_code.isClickable = true;
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }
        })

        tv_get_sms_code.setOnClickListener {
            val phone = et_phone.text.toString()
            // Checks the number again, because the watcher may leave the button active on invalid
            // input.
            if (phone.isEmpty() || !InputUtils.isPhoneNum(phone)) {
                showToast(getString(R.string.input_correct_phone))
            } else {
                startLoading()
                loginCodePresenter.requestCode(phone)
            }
        }
        tv_login.setOnClickListener {
            // Only this path trims the phone number; the SMS code is used as typed.
            val phoneNum = et_phone.text.toString().trim()
            val smsCode = et_sms_code.text.toString()
            if (phoneNum.isEmpty() || !InputUtils.isPhoneNum(phoneNum)) {
                showToast(getString(R.string.input_correct_phone))
            } else if (smsCode.isEmpty()) {
                showToast("请输入验证码")
            } else {
                startLoading("正在登录..")
                // SPStaticUtils.getString returns an empty string when the key is absent, so login
                // still gets non-null values.
                val inviteCode: String = SPStaticUtils.getString("sharetrace_invite_code")
                val channelId: String = SPStaticUtils.getString("sharetrace_invite_channel_id")
                // doFinally clears loading after either success or error; the emitted Boolean goes
                // to onLoginSmsSuccess.
                loginCodePresenter.login(phoneNum, smsCode, inviteCode, channelId)
                    .doOnError { showToast(it.message) }
                    .doFinally { stopLoading() }
                    .subscribe({ onLoginSmsSuccess(it) }) { showToast(it.message) }
            }
        }
        ll_back.setOnClickListener { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds the presenter to this view so that its responses reach the override methods above.
        loginCodePresenter.onCreate(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        loginCodePresenter.onDestroy(this)
    }
    /** 验证码 */
    private val timer: CountDownTimer by lazy {
        // Built lazily on the first successful code request and reused after that. It counts 30000
        // ms in 1000 ms steps, and the label uses whole seconds by integer division, e.g. 29400 ms
        // left shows 29.
        object : CountDownTimer(30000, 1000) {
            /**
             * Callback fired on regular interval.
             *
             * @param millisUntilFinished The amount of time until finished.
             */
            override fun onTick(millisUntilFinished: Long) {
                tv_get_sms_code.apply {
                    // A disabled view does not deliver clicks, so the watcher re-enabling
                    // clickable during the countdown does not allow a new request.
                    isEnabled = false
                    isClickable = false
                    isPressed = true
                    isSelected = false
                    text = getString(
                        R.string.get_validate_code_again, millisUntilFinished / 1000
                    )
                }
            }

            /**
             * Callback fired when the time is up.
             */
            override fun onFinish() {
                tv_get_sms_code.apply {
                    isEnabled = true
                    isClickable = true
                    isPressed = false
                    // Marked selected whatever the phone field now holds; a cleared or invalid
                    // number is still caught by the click handler.
                    isSelected = true
                    text = "发送验证码"
                }
            }
        }
    }
}
