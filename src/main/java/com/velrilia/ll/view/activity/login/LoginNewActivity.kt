/*
 * Drives the login screen. onCreate attaches the activity to loginCodePresenter and asks for a
 * version check, a device update and a temporary token. After the views are bound, initView wires
 * the buttons, probes one-key login and loads settings from local storage or from the server.
 * Settings that arrive pass through dealSetting to switchToFastLogin, which builds the one-key
 * page and opens it after 300 ms. A failed settings fetch, a failed one-key attempt or
 * loginResponse falls back to the phone/SMS layout through switchToPhoneLogin. SMS, visitor and
 * one-key token logins all end in onLoginSuccess, and most entry points first require the
 * agreement box unless the channel is "official".
 */
package com.velrilia.ll.view.activity.login

import com.lxj.xpopup.XPopup
import app.callback.ResultCallback
import logging.AppLog
import androidx.constraintlayout.widget.ConstraintLayout
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.velrilia.ll.manager.PushManger
import com.velrilia.ll.utils.ConfigUtils
import com.velrilia.ll.utils.MobclickAgentUtils
import com.velrilia.ll.view.popup.TipPopup
import com.velrilia.ll.view.popup.WebviewPopup
import com.pridedex.base.ext.transform
import com.pridedex.base.mvp.CommonActivity
import com.pridedex.base.utils.AppConfigUtils
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.utils.InputUtils
import com.pridedex.base.utils.PermissionUtils
import com.pridedex.interfaces.callback.IBaseCallback
import com.pridedex.interfaces.entities.DefaultResponse
import com.pridedex.interfaces.entities.LoginEntity
import com.pridedex.interfaces.entities.SettingsResponse
import com.pridedex.interfaces.entities.TemporaryTokenEntity
import com.pridedex.interfaces.presenter.ILoginCodePresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.IAppConfigSupport
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IUpdateAppSupport
import com.pridedex.interfaces.support.IWxSupport
import com.pridedex.interfaces.view.ILoginActivity
import com.umeng.message.PushAgent
import com.umeng.message.api.UPushRegisterCallback
import io.rong.callkit.R
import javax.inject.Inject
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById

@EActivity(resName = "activity_login")
open class LoginNewActivity : CommonActivity(), ILoginActivity {
    /**
     * onCreate uses these right after super.onCreate, so they must already be injected by then.
     * Reading a lateinit before it is set throws UninitializedPropertyAccessException.
     */
    @Inject
    protected lateinit var routerService: IRouterManager

    @Inject
    protected lateinit var loginCodePresenter: ILoginCodePresenter

    @Inject
    protected lateinit var loginService: ILoginSupport

    @Inject
    protected lateinit var appVersionService: IUpdateAppSupport

    @Inject
    protected lateinit var wxService: IWxSupport

    @Inject
    protected lateinit var iAppConfigSupport: IAppConfigSupport

    @Inject
    protected lateinit var imService: IImSupport

    @ViewById(resName = "et_phone")
    protected lateinit var et_phone: EditText

    @ViewById(resName = "et_sms_code")
    protected lateinit var et_sms_code: EditText

    @ViewById(resName = "tv_get_sms_code")
    protected lateinit var tv_get_sms_code: TextView

    @ViewById(resName = "ll_wechat_login")
    protected lateinit var ll_wechat_login: LinearLayout

    @ViewById(resName = "cb_agree")
    protected lateinit var cb_agree: CheckBox

    @ViewById(resName = "tv_fast_login")
    protected lateinit var tv_fast_login: TextView

    @ViewById(resName = "tv_login")
    protected lateinit var tv_login: TextView

    @ViewById(resName = "cl_phone_login")
    protected lateinit var cl_phone_login: ConstraintLayout

    @ViewById(resName = "cl_sms_wechat_login")
    protected lateinit var cl_sms_wechat_login: ConstraintLayout

    @ViewById(resName = "tv_phone_login")
    protected lateinit var tv_phone_login: TextView

    /**
     * Set to true when loginByWx hands a WeChat login to the presenter.
     */
    var isWxLoading = false

    /**
     * Both URLs start empty and only dealSetting sets them. onXieYiUser and onXieYiPrivacy pass
     * them through transform with a fallback address.
     */
    private var userUrl = ""
    private var policyUrl = ""

    /**
     * Stays empty until onTemporaryToken receives a non-empty rongyunToken. The phone-login routes
     * pass whatever value it holds at click time.
     */
    var temporaryToken = ""

    /**
     * Stays true only until the first code 1000 reaches the first callback in openLoginActivity.
     * Later 1000 codes show the privacy layout through ConfigUtils.setPrivacyLayoutVisible(1,
     * this) instead.
     */
    private var isEnterFastLogin = true

    /**
     * startOneKeyLogin dereferences this with !!, so it must be assigned first. dealSetting does
     * that before it calls switchToFastLogin.
     */
    private var settingsResponse: SettingsResponse? = null

    /**
     * The stored flag and the checkbox both follow the argument.
     */
    private fun agreeAgreement(isAgree: Boolean) {
        cb_agree.isChecked = isAgree
        SPStaticUtils.put("login_cb_agree", isAgree)
    }

    /**
     * Stores the settings, then writes the system user's id, name and avatar into SPStaticUtils
     * under the system_user_* keys when that user is present. It then always switches to fast
     * login, even when settings is null.
     */
    private fun dealSetting(settings: SettingsResponse?) {
        settingsResponse = settings
        userUrl = settings?.prootocolUrl?.user.toString()
        policyUrl = settings?.prootocolUrl?.policy.toString()

        settings?.systemUser?.apply {
            SPStaticUtils.put("system_user_id", id)
            SPStaticUtils.put("system_user_name", name)
            SPStaticUtils.put("system_user_avatar", avatar)
        }
        switchToFastLogin()
    }

    private fun initObserver() {
    }

    /**
     * Returns at once when the device is offline. Otherwise it calls Oooooo with this activity,
     * and from that callback calls Ooooooooo. Only a code of 1022 from the second callback sets
     * isSupportFastLogin.
     */
    private fun initOneKeyLogin() {
        if (NetworkUtils.isConnected().not()) return
        val shanYanOperator = Wwwwwwwwwwwwwwwwww.Ooooooooooo_2.Oooooooooo()
        shanYanOperator.Oooooo(this, "YOUR_APP_ID") { _, _ ->
            shanYanOperator.Ooooooooo { code, _ ->
                // 1022: the number can be pre-fetched, so one-key login is available
                if (code == 1022) {
                    isSupportFastLogin = true
                }
            }
        }
    }

    @Volatile
    private var isSupportFastLogin = false

    @SuppressLint("CheckResult")
    private fun initViewListener() {
        // The get-code button is enabled only while the whole text passes InputUtils.isPhoneNum.
        // An empty field gets the same disabled state as an invalid one.
        et_phone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val phone = et_phone.text.toString()
                if (phone.isEmpty()) {
                    tv_get_sms_code.isSelected = false
                    tv_get_sms_code.isClickable = false
                } else {
                    if (InputUtils.isPhoneNum(phone)) {
                        tv_get_sms_code.isSelected = true
                        tv_get_sms_code.isClickable = true
                    } else {
                        tv_get_sms_code.isSelected = false
                        tv_get_sms_code.isClickable = false
                    }
                }

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
        // If the box is unchecked outside the official channel, a TipPopup asks first and cannot
        // be closed by back or by an outside touch. On acceptance the box is ticked,
        // onLicenseAgree runs, and performClick re-enters this listener, which now passes the
        // check.
        tv_get_sms_code.setOnClickListener {
            if (!cb_agree.isChecked && AppConfigUtils.getChannel() != "official") {
                XPopup.Builder(this)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(TipPopup(this, object : ResultCallback<Boolean> {
                            override fun onCallback(rlt: Boolean) {
                                if (rlt) {
                                    cb_agree.isChecked = true
                                    onLicenseAgree()
                                    tv_get_sms_code.performClick()
                                }
                            }
                        }))
                        .show()
                return@setOnClickListener
            }
            val phone = et_phone.text.toString()
            if (phone.isEmpty() || InputUtils.isPhoneNum(phone).not()) {
                showToast(getString(R.string.input_correct_phone))
                return@setOnClickListener
            }
            // The result comes back through requestCodeResponse. That callback stops the loading
            // and starts the 30-second countdown on success.
            startLoading()
            loginCodePresenter.requestCode(phone)
        }
        // Starts disabled; the text watcher enables it once a valid number is typed.
        tv_get_sms_code.isClickable = false
        tv_login.setOnClickListener {
            if (!cb_agree.isChecked && AppConfigUtils.getChannel() != "official") {
                XPopup.Builder(this)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(TipPopup(this, object : ResultCallback<Boolean> {
                            override fun onCallback(rlt: Boolean) {
                                if (rlt) {
                                    cb_agree.isChecked = true
                                    onLicenseAgree()
                                    tv_login.performClick()
                                }
                            }
                        }))
                        .show()
                return@setOnClickListener
            }
            // The phone is trimmed before validation here, and the code only has to be non-empty.
            val phone = et_phone.text.toString().trim()
            val code = et_sms_code.text.toString()
            if (phone.isEmpty() || InputUtils.isPhoneNum(phone).not()) {
                showToast(getString(R.string.input_correct_phone))
                return@setOnClickListener
            }
            if (code.isEmpty()) {
                showToast("请输入验证码")
                return@setOnClickListener
            }

            startLoading("正在登录..")
            // The invite code and channel id stored under the sharetrace_invite_* keys are passed
            // on to the presenter unchanged.
            val invite = SPStaticUtils.getString("sharetrace_invite_code")
            val channel: String? = SPStaticUtils.getString("sharetrace_invite_channel_id")
            // login returns an Rx stream. doFinally stops the loading on both success and error,
            // and the success value is the Boolean handed to onLoginSuccess.
            loginCodePresenter.login(phone, code, invite, channel)
                    .doOnError { showToast(it.message) }
                    .doFinally { stopLoading() }
                    .subscribe({ onLoginSuccess(it) }, { showToast(it.message) })
        }
        // Visitor login. Here, accepting the popup starts the visitor login directly instead of
        // re-clicking the button, and onLicenseAgree is not called.
        tv_fast_login.setOnClickListener {
            if (!cb_agree.isChecked && AppConfigUtils.getChannel() != "official") {
                XPopup.Builder(this)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(TipPopup(this, object : ResultCallback<Boolean> {
                            override fun onCallback(rlt: Boolean) {
                                if (rlt) {
                                    cb_agree.isChecked = true
                                    startLoading("正在登录..")
                                    loginCodePresenter.loginByVisitor()
                                            .doOnError { showToast(it.message) }
                                            .doFinally { stopLoading() }
                                            .subscribe({ onLoginSuccess(it) }, { showToast(it.message) })
                                }
                            }
                        }))
                        .show()
            } else {
                startLoading("正在登录..")
                loginCodePresenter.loginByVisitor()
                        .doOnError { showToast(it.message) }
                        .doFinally { stopLoading() }
                        .subscribe({ onLoginSuccess(it) }, { showToast(it.message) })
            }
        }
        // Opens the phone-login route on the top activity with the current temporaryToken, either
        // directly or after the popup is accepted.
        tv_phone_login.setOnClickListener {
            if (!cb_agree.isChecked && AppConfigUtils.getChannel() != "official") {
                XPopup.Builder(this)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(TipPopup(this, object : ResultCallback<Boolean> {
                            override fun onCallback(rlt: Boolean) {
                                if (rlt) {
                                    cb_agree.isChecked = true
                                    routerService.routeToPath(ActivityUtils.getTopActivity(), "/ui/login/phone", mapOf("temporaryToken" to temporaryToken))
                                }
                            }
                        }))
                        .show()
            } else {
                routerService.routeToPath(ActivityUtils.getTopActivity(), "/ui/login/phone", mapOf("temporaryToken" to temporaryToken))
            }
        }
    }

    /**
     * Shows the same non-dismissable TipPopup and runs action only on a true result; a false
     * result does nothing.
     */
    private fun checkProtocol(action: () -> Unit) {
        XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(TipPopup(this, object : ResultCallback<Boolean> {
                    override fun onCallback(rlt: Boolean) {
                        if (rlt) {
                            action.invoke()
                        }
                    }
                }))
                .show()
    }

    /**
     * Built lazily on first access, which is timer.start() in requestCodeResponse or
     * timer.cancel() in onDestroy. It ticks every second for 30 s, keeping the button disabled and
     * showing ms / 1000; for example, 29999 ms shows 29. onFinish re-enables the button.
     */
    private val timer: CountDownTimer by lazy {
        object : CountDownTimer(30000, 1000) {
            override fun onFinish() {
                tv_get_sms_code.isClickable = true
                tv_get_sms_code.isSelected = true
                tv_get_sms_code.text = "发送验证码"
            }

            override fun onTick(ms: Long) {
                tv_get_sms_code.isClickable = false
                tv_get_sms_code.isSelected = false
                tv_get_sms_code.text = getString(R.string.get_validate_code_again, ms / 1000)
            }
        }
    }

    /**
     * ConfigUtils.getConfig builds the one-key page config with a listener that maps the page's
     * actions onto this activity. The config is handed to O0000000000, and the page is opened 300
     * ms later on mHandler.
     */
    private fun startOneKeyLogin() {
        ConfigUtils.getConfig(this, object : ConfigUtils.IShanYanListener {
            override fun shanyanDoAgree(isAgree: Boolean) {
                agreeAgreement(isAgree)
            }

            override fun shanyanLookPrivacyAgreement() {
                onXieYiPrivacy()
            }

            override fun shanyanLookUserAgreement() {
                onXieYiUser()
            }

            override fun shanyanWechatLogin() {
                loginByWx()
            }

            // Choosing phone or visitor login from the one-key page counts as consent, so the box
            // and the stored login_cb_agree flag are set before acting.
            override fun shanyanSwitchPhoneLogin() {
                cb_agree.isChecked = true
                SPStaticUtils.put("login_cb_agree", true)
                routerService.routeToPath(ActivityUtils.getTopActivity(), "/ui/login/phone", mapOf("temporaryToken" to temporaryToken))
            }

            override fun shanyanVisitorLogin() {
                cb_agree.isChecked = true
                SPStaticUtils.put("login_cb_agree", true)
                // The one-key page uses the loading indicator from ConfigUtils, so this path
                // starts and stops that one rather than the activity's own.
                ConfigUtils.startLoading("正在登录..")
                loginCodePresenter.loginByVisitor()
                        .doOnError { showToast(it.message) }
                        .doFinally { ConfigUtils.stopLoading() }
                        .subscribe({ onLoginSuccess(it) }, { showToast(it.message) })
            }

            // Shows the agreement in a WebviewPopup on whichever activity is on top. If
            // getTopActivity returns null, nothing is shown.
            override fun lookDialogUserAgreement(url: String) {
                ActivityUtils.getTopActivity()?.also { act ->
                    XPopup.Builder(act)
                            .asCustom(WebviewPopup(act, url) {

                            })
                            .show()
                }
            }
        }, settingsResponse!!).also {

            val shanYanOperator = Wwwwwwwwwwwwwwwwww.Ooooooooooo_2.Oooooooooo()

            shanYanOperator.O0000000000(it)
        }
        mHandler.postDelayed({
            openLoginActivity(null)
        }, 300)
    }

    /**
     * Reached from dealSetting in the shown code. It hides the phone layout and leaves the one-key
     * page as the visible path.
     */
    private fun switchToFastLogin() {

        stopLoading()
        startOneKeyLogin()
        cl_phone_login.visibility = View.GONE
    }

    /**
     * Shared fallback for a failed settings fetch, loginResponse and failed one-key results. It
     * only stops the loading and shows the phone layout.
     */
    fun switchToPhoneLogin() {
        stopLoading()
        cl_phone_login.visibility = View.VISIBLE
    }

    /**
     * Answer to loginCodePresenter.getNicknameAndSubmit, which onLoginSuccess starts when a
     * non-official user lacks a nickname, sex or avatar.
     */
    override fun getNicknameAndSubmitResponse(success: Boolean) {
        // The main screen opens once the client refresh answers; a failed refresh answers
        // onSuccess(false) too.
        if (success) {
            startLoading()
            loginService.refreshClientForRegister(object : IBaseCallback<Boolean> {
                override fun onSuccess(result: Boolean) {
                    routerService.routeToPath(this@LoginNewActivity, "/ui/common/main")
                    finish()
                }

                override fun onFailed(msg: String?) {

                }

            })
        } else {
            // On failure it only stops the loading started in onLoginSuccess, so the user stays on
            // this screen.
            stopLoading()
        }
    }

    /**
     * Runs after views are bound. Listeners are wired first, then the one-key probe, then
     * settings. Local settings go straight to dealSetting; otherwise a remote fetch shows loading
     * and, on failure, falls back to the phone layout.
     */
    @AfterViews
    fun initView() {
        initViewListener()
        initObserver()
        initOneKeyLogin()
        if (iAppConfigSupport.getSettingFromLocal() != null) {
            dealSetting(iAppConfigSupport.getSettingFromLocal())
        } else {
            startLoading()
            iAppConfigSupport.getSettingFromRemote(object : IBaseCallback<SettingsResponse> {
                override fun onSuccess(t: SettingsResponse) {
                    stopLoading()
                    dealSetting(t)
                }

                override fun onFailed(msg: String?) {
                    stopLoading()
                    switchToPhoneLogin()
                }

            })
        }


    }

    /**
     * Bound to two views and also called from the one-key page. It gates on consent and calls
     * itself again after acceptance. If WeChat is not initialized, it calls initService, shows a
     * failure toast and returns, so the user must tap again. If WeChat is not installed, it offers
     * to open the download page through ACTION_VIEW.
     */
    @Click(resName = ["tv_wechat_login", "tv_wechat_login2"])
    fun loginByWx() {
        if (!cb_agree.isChecked && AppConfigUtils.getChannel() != "official") {
            XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(TipPopup(this, object : ResultCallback<Boolean> {
                        override fun onCallback(rlt: Boolean) {
                            if (rlt) {
                                onLicenseAgree()
                                cb_agree.isChecked = true
                                loginByWx()
                            }
                        }
                    }))
                    .show()
            return
        }
        if (!wxService.isWechatInit()) {
            wxService.initService()
            ToastUtils.showShort(R.string.wechat_init_failed)
            return
        }
        if (!wxService.isWechatInstall()) {
            XPopup.Builder(this)
                    .asConfirm("温馨提示",
                            "是否下载并安装微信?",
                            "取消",
                            "立即安装",
                            {
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.data = Uri.parse("https://weixin.qq.com")
                                startActivity(intent)
                            },
                            {},
                            false)
                    .show()
            return
        }

        // Reaching the presenter call counts as consent, so the flag is stored as true.
        isWxLoading = true
        SPStaticUtils.put("login_cb_agree", true)
        loginCodePresenter.loginWx()
    }

    /**
     * Stops both loading indicators and shows a non-empty message. If Ooooooooooo throws,
     * switchToPhoneLogin is skipped and the exception is dropped.
     */
    override fun loginResponse(message: String) {
        stopLoading()
        ConfigUtils.stopLoading()
        if (message.isNotEmpty()) {
            showToast(message)
        }
        try {
            Wwwwwwwwwwwwwwwwww.Ooooooooooo_2.Oooooooooo().Ooooooooooo()
            switchToPhoneLogin()
        } catch (e: Exception) {
        }
    }

    /**
     * Runs only on API 23 and above, where permissions are granted at runtime. A previous denial
     * leads to a new request with code 4. A denial with don't-ask calls showAccredit at once, and
     * a grant calls hideAccredit.
     */
    override fun onAppVersionPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val requiredPermission =
                    arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
            PermissionUtils.chekPermission(
                    this,
                    requiredPermission,
                    object : PermissionUtils.PermissionCallback {
                        //拒绝弹窗时
                        override fun onUserHasAlreadyTurnedDown(vararg permission: String) {
                            PermissionUtils.requestPermission(this@LoginNewActivity, requiredPermission, 4)
                        }

                        // 勾选不再提醒选项并点击拒绝
                        override fun onUserHasAlreadyTurnedDownAndDontAsk(vararg permission: String) {
                            appVersionService.showAccredit()
                        }

                        //同意弹窗时
                        override fun onHasPermission() {
                            appVersionService.hideAccredit()
                        }
                    })
        }
    }

    /**
     * Starts push: it initializes PushManger, registers with PushAgent, logging either the device
     * token or the error code and message, and reports app start. A background thread then caches
     * the MAC address in phone_mac when none is stored, and stores the root check in phone_is_root
     * when isIntervalTime("is_root", 86,400,000 ms) returns true.
     */
    @SuppressLint("MissingPermission")
    fun onLicenseAgree() {
        PushManger.init(applicationContext)
        PushAgent.getInstance(applicationContext).register(object : UPushRegisterCallback {
            override fun onSuccess(deviceToken: String) {
                AppLog.i("PushAgent-->  deviceToken:$deviceToken")
            }

            override fun onFailure(code: String, msg: String) {
                AppLog.e("PushAgent-->  code:$code  msg:$msg")
            }

        })
        PushAgent.getInstance(this).onAppStart()
        Thread {
            val phoneMac = SPStaticUtils.getString("phone_mac")
            if (phoneMac.isNullOrBlank()) DeviceUtils.getMacAddress().also {
                SPStaticUtils.put("phone_mac", it)
            }
            //一天更新一次 判断是否越狱设备
            val isOnce = AppUtils.isIntervalTime("is_root", 24 * 60 * 60 * 1000L)
            if (isOnce) {
                SPStaticUtils.put("phone_is_root", com.blankj.utilcode.util.AppUtils.isAppRoot())
            }
        }.start()
    }

    /**
     * The soft input mode is set before super.onCreate, so the keyboard stays hidden when the
     * window is created. The presenter is attached before any request because its answers come
     * back through the ILoginActivity callbacks. Views are not bound yet, so nothing here touches
     * them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        super.onCreate(savedInstanceState)
        loginCodePresenter.onCreate(this);
        appVersionService.getVersionCode()
        val channel = AppConfigUtils.getChannel()
        val isOfficial = channel == "official"
        appVersionService.getUpdateVersionLogin()
        //更新设备
        loginCodePresenter.updateDevice(AppConfigUtils.getChannelId(), channel)

        loginCodePresenter.getTemporaryToken(AppConfigUtils.getChannelId(), channel)
        // Registers a callback on the one-key helper. Only type 3 is handled, and it shows the
        // privacy layout through ConfigUtils.
        Wwwwwwwwwwwwwwwwww.Ooooooooooo_2.Oooooooooo().Ooo { type, _, _ ->
            when (type) {
                3 -> {
                    ConfigUtils.setPrivacyLayoutVisible(1, this)
                }
            }
        }
    }

    /**
     * Detaches the presenter, closes the one-key loading indicator and cancels the code countdown,
     * so onTick no longer touches the views.
     */
    override fun onDestroy() {
        super.onDestroy()
        loginCodePresenter.onDestroy(this)
        ConfigUtils.stopLoading()
        timer.cancel()
    }

    /**
     * A false value only stops the loading. On true, with a client from loginService, the official
     * channel goes straight to main. Other channels go to main only with a non-blank nickname, a
     * sex other than 0 and a non-blank avatar; otherwise getNicknameAndSubmit runs. For example,
     * nickname "A", sex 1 and an empty avatar lead to getNicknameAndSubmit. A null client routes
     * nowhere.
     */
    override fun onLoginSuccess(success: Boolean) {
        stopLoading()
        ConfigUtils.stopLoading()
        if (success) {
            loginService.getClient()?.also { user ->
                if (AppConfigUtils.getChannel() != "official") {
                    if (!user.nickname.isNullOrBlank() && user.sex != 0) {
                        if (!user.avatar.isNullOrBlank()) {
                            routerService.routeToPath(
                                    this,
                                    "/ui/common/main"
                            )
                            finish()
                        } else {
                            startLoading()
                            loginCodePresenter.getNicknameAndSubmit()
                        }
                    } else {
                        startLoading()
                        loginCodePresenter.getNicknameAndSubmit()
                    }
                } else {
                    routerService.routeToPath(
                            this,
                            "/ui/common/main"
                    )
                    finish()
                }
            }
            try {
                Wwwwwwwwwwwwwwwwww.Ooooooooooo_2.Oooooooooo().Ooooooooooo()
            } catch (e: Exception) {
            }
        }
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 4 matches the requestPermission call in onAppVersionPermission, and
        // showAccredit runs whatever the grant results are.
        if (requestCode == 4) {
            appVersionService.showAccredit()
        }
    }

    /**
     * Re-runs the permission check on every resume while appVersionService.isShow() returns true.
     */
    override fun onResume() {
        super.onResume()
        if (appVersionService.isShow()) {
            onAppVersionPermission()
        }
    }

    /**
     * A null or empty token is ignored and temporaryToken keeps its value. Otherwise the token is
     * stored for the phone-login route and passed, together with the returned user, to
     * initIMService.
     */
    override fun onTemporaryToken(temporaryTokenEntity: TemporaryTokenEntity) {
        if (temporaryTokenEntity.rongyunToken.isNullOrEmpty()) return
        this.temporaryToken = temporaryTokenEntity.rongyunToken
        imService.initIMService(temporaryTokenEntity.rongyunToken, temporaryTokenEntity.user)
    }

    /**
     * isRapidClick drops repeated taps. Opens the webview route with type 0 and policyUrl passed
     * through transform with a fallback address.
     */
    @Click(resName = ["tv_xieyi_privacy"])
    fun onXieYiPrivacy() {
        if (AppUtils.isRapidClick()) return
        routerService.routeToPath(this, "/ui/webview", mapOf(
                "type" to 0,
                "title" to "隐私协议",
                "url" to policyUrl.transform("http://203.0.113.10:8081/policy")))
    }

    /**
     * Same as onXieYiPrivacy, but for the user agreement and userUrl.
     */
    @Click(resName = ["tv_xieyi_user"])
    fun onXieYiUser() {
        if (AppUtils.isRapidClick()) return
        routerService.routeToPath(this, "/ui/webview", mapOf(
                "type" to 0,
                "title" to "用户协议",
                "url" to userUrl.transform("http://203.0.113.10:8081/user-protocol")))
    }

    override fun onVisitorLoginSuccess(loginEntity: LoginEntity) {

    }

    /**
     * On success it starts the 30-second countdown, which keeps the button disabled until
     * onFinish. On failure it shows a non-empty message, and the button keeps its current state.
     */
    override fun requestCodeResponse(success: Boolean, message: String) {
        stopLoading()
        if (success) {
            timer.start()
        } else {
            if (message.isNotEmpty()) {
                showToast(message)
            }
        }
    }

    /**
     * type is not read. TC mode routes to ID-card certification and other modes route to main;
     * finish() runs in both cases.
     */
    override fun updateInfoForRegister(type: Int) {
        if (loginService.isTCMode()) {
            routerService.routeToPath(this, "ui/idcard/certify", mapOf("type" to 0))
        } else {
            routerService.routeToPath(this, "/ui/common/main")
        }
        finish()
    }

    override fun updateInfo(type: Int) {

    }

    override fun onAppVersionNumber(code: String) {

    }

    /**
     * Opens the authorization page with two callbacks. In the first, any code other than 1000
     * shows the phone layout, calls Ooooooooooo and records a one-click failure. A 1000 either
     * clears isEnterFastLogin the first time or shows the privacy layout afterwards.
     */
    open fun openLoginActivity(act: Activity? = null) {
        // 拉起授权页
        Wwwwwwwwwwwwwwwwww.Ooooooooooo_2.Oooooooooo()
                .Ooooo(true, { code, _ ->


                    try {
                        if (code != 1000) {
                            switchToPhoneLogin()
                            Wwwwwwwwwwwwwwwwww.Ooooooooooo_2.Oooooooooo().Ooooooooooo()
                            MobclickAgentUtils(this).handleOneClickLoginFailed()
                        } else {
                            if (isEnterFastLogin) {
                                isEnterFastLogin = false
                            } else {
                                ConfigUtils.setPrivacyLayoutVisible(1, this)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        e.printStackTrace()
                    }
                }) { code, result ->

                    try {
                        // With code 1000, result is parsed as DefaultResponse and its token is
                        // sent to the presenter's login, and a failed login falls back to the
                        // phone layout. Code 1011 finishes the activity. Any other code calls
                        // O00000000(false), shows the phone layout and calls Ooooooooooo.
                        if (code == 1000) {
                            val data = GsonUtils.fromJson(result, DefaultResponse::class.java)
                            ConfigUtils.startLoading("正在登录..")
                            val token = data.getToken()
                            val invite = SPStaticUtils.getString("sharetrace_invite_code")
                            val channel: String? = SPStaticUtils.getString("sharetrace_invite_channel_id")
                            loginCodePresenter.login(token, invite, channel)
                                    .doOnError {
                                        showToast(it.message)
                                    }.doFinally {
                                        ConfigUtils.stopLoading()
                                    }
                                    .subscribe({ onLoginSuccess(it) }, {
                                        switchToPhoneLogin()
                                        showToast(it.message)
                                    })
                            MobclickAgentUtils(this).handleOneClickLoginSuccessful()
                        } else if (code != 1011) {
                            Wwwwwwwwwwwwwwwwww.Ooooooooooo_2.Oooooooooo().O00000000(false)
                            switchToPhoneLogin()
                            Wwwwwwwwwwwwwwwwww.Ooooooooooo_2.Oooooooooo().Ooooooooooo()
                        } else {
                            finish()
                        }
                    } catch (e: Exception) {
                        // Any exception, including one from parsing result, also falls back to the
                        // phone layout.
                        e.printStackTrace()
                        e.printStackTrace()
                        switchToPhoneLogin()
                        Wwwwwwwwwwwwwwwwww.Ooooooooooo_2.Oooooooooo().Ooooooooooo()
                    }
                }
    }


    /**
     * Shows the ConfigUtils loading indicator 200 ms later on mHandler rather than at once.
     */
    override fun startWxLogin() {
        mHandler.postDelayed({
            ConfigUtils.startLoading("正在登录")
        }, 200)
    }

    companion object {
        @JvmOverloads
        fun start(context: Context) {
            val intent = Intent(context, LoginNewActivity_::class.java)
            // CLEAR_TASK together with NEW_TASK removes the existing task, so the login screen
            // becomes its only activity, and the launch also works from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
    }

}
