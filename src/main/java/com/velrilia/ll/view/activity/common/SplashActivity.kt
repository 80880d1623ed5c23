/*
 * Startup screen that gates on privacy consent, loads remote settings, and then sends the user to
 * the main screen or to the code login. onCreate attaches the presenter, resolves channelType and
 * closes duplicate launcher starts. init, run after the views are bound, either shows a consent
 * popup or goes straight on. Both paths call initOtherSdk and then loadSettingsOrLogin. The
 * presenter answers through onGetSettingMultResponse, which sets audit mode and runs initLogin.
 * initLogin registers push, stores device details on a background thread and requests login info,
 * and onGetSplashInfoResponse routes the user and finishes.
 */
package com.velrilia.ll.view.activity.common

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.velrilia.ll.MyApp
import com.velrilia.ll.R
import com.velrilia.ll.manager.PushManger
import com.velrilia.ll.view.popup.TipPopup
import com.umeng.message.PushAgent
import com.umeng.message.api.UPushRegisterCallback
import com.pridedex.base.mvp.CommonActivity
import com.pridedex.base.utils.AppConfigUtils
import com.pridedex.base.utils.IntervalUtils
import com.pridedex.base.utils.RandomKeyUtils
import com.pridedex.interfaces.TheConstants
import com.pridedex.interfaces.entities.SettingsResponse
import com.pridedex.interfaces.entities.SplashLoginInfoSingleEntity
import com.pridedex.interfaces.presenter.ISplashPresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.IAppConfigSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.IWelcomeActivity
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.sharedpreferences.Pref
import logging.AppLog
import prefs.ClientPref_
import com.lxj.xpopup.XPopup

@EActivity(resName = "activity_splash")
class SplashActivity : CommonActivity(), IWelcomeActivity {

    @Inject
    protected lateinit var welcomePresenter: ISplashPresenter

    @Inject
    protected lateinit var loginService: ILoginSupport

    @Inject
    protected lateinit var iAppConfigSupport: IAppConfigSupport

    @Inject
    protected lateinit var routerService: IRouterManager

    //渠道商
    private lateinit var channelType: String

    /**
     * Holds the privacyAgreed flag that decides whether the consent popup is shown.
     */
    @Pref
    protected lateinit var clientPref: ClientPref_

    @AfterViews
    fun init() {
        // Builds from the "official" channel refresh the stored outbound IP here once agreement has
        // already been recorded.
        if (channelType == "official" && clientPref.privacyAgreed().get()) {
            // Kept off the main thread; the result is stored under "out_net_ip" for later reads.
            Thread {
                SPStaticUtils.put("out_net_ip", RandomKeyUtils.getOutNetIp(this, 0))
            }.start()
        }
        // The popup cannot be cancelled, dragged or dismissed by touching outside, so the
        // callback's answer is the only way forward: agreeing continues startup, and declining
        // closes the screen.
        if (!clientPref.privacyAgreed().get()) {
            XPopup.Builder(this)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setDraggable(false)
                    .asCustom(TipPopup(this) { agreed ->
                        if (agreed) {
                            // The other SDKs start only after consent, and the flag is stored so
                            // later launches skip the popup.
                            MyApp.instance.initOtherSdk()
                            clientPref.privacyAgreed().put(true)
                            lifecycleScope.launch(Dispatchers.IO) {
                                SPStaticUtils.put("out_net_ip", RandomKeyUtils.getOutNetIp(this@SplashActivity, 0))
                            }
                            loadSettingsOrLogin()
                        } else {
                            finish()
                        }
                    })
                    .show()
        } else {
            MyApp.instance.initOtherSdk()
            loadSettingsOrLogin()
        }
        // Runs right away on both branches, even while the consent popup is still open.
        IntervalUtils.onAppLaunch()
    }

    /**
     * Called only after a successful settings response, so push registration and device reads
     * happen after consent.
     */
    @SuppressLint("MissingPermission")
    private fun initLogin() {
        Log.d("appVersion: v", AppUtils.getAppVersionName().toString())
        PushManger.init(applicationContext)
        PushAgent.getInstance(applicationContext)
                .register(object : UPushRegisterCallback {
                    override fun onFailure(code: String, msg: String) {
                        AppLog.e("PushAgent-->  code:$code  msg:$msg")
                    }

                    override fun onSuccess(deviceToken: String) {
                        AppLog.i("PushAgent-->  deviceToken:$deviceToken")
                    }
                })

        PushAgent.getInstance(this).onAppStart()

        // In the background, refreshes the outbound IP, stores the MAC address only when none is
        // saved yet, and rechecks root at most once per 24 × 60 × 60 × 1000 = 86,400,000 ms under
        // the "is_root" interval key.
        Thread {
            SPStaticUtils.put("out_net_ip", RandomKeyUtils.getOutNetIp(this, 0))
            val phoneMac = SPStaticUtils.getString("phone_mac")
            if (phoneMac.isNullOrBlank()) {
                SPStaticUtils.put("phone_mac", DeviceUtils.getMacAddress())
            }
            if (IntervalUtils.isIntervalTime("is_root", 24 * 60 * 60 * 1000)) {
                SPStaticUtils.put("phone_is_root", AppUtils.isAppRoot())
            }
        }.start()

        // The answer comes back through onGetSplashInfoResponse.
        welcomePresenter.getSplashLoginInfo()
    }

    private fun loadSettingsOrLogin() {
        // Production builds try the SETTING_DOMAINS list; other builds use a single fixed test
        // host. Both start from index 0.
        if (TheConstants.isProduceUrl()) {
            welcomePresenter.getSettingsMult(0, TheConstants.AppServer.SETTING_DOMAINS)
        } else {
            welcomePresenter.getSettingsMult(0, listOf("http://203.0.113.10:8081"))
        }
    }

    /**
     * Goes to the main screen the same way as a successful splash-info response.
     */
    override fun intoActivity() {
        loginService.refreshClient()
        routerService.routeToPath(this, "/ui/common/main")
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loginService.getTargetDiamondGood()

        welcomePresenter.onCreate(this)

        // channelType is lateinit and read in init, so it must be assigned here first. A null
        // channel falls back to a fixed default, so only an explicit "official" channel triggers
        // the early IP refresh.
        channelType = AppConfigUtils.getChannel() ?: "toutiao"
        // A launcher MAIN intent that reaches a non-root instance means the app already has a
        // task, so this extra splash is closed.
        if (!this.isTaskRoot) {
            val intent = intent
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action == Intent.ACTION_MAIN) {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        welcomePresenter.onDestroy(this)
    }

    /**
     * Left empty; only the multi-domain settings callback drives startup.
     */
    override fun onGetSettingResponse(isSuccess: Boolean, response: SettingsResponse?) {

    }

    override fun onGetSettingMultResponse(isSuccess: Boolean, response: SettingsResponse?) {
        if (isSuccess) {
            // A null response counts as audit mode on.
            loginService.setTCMode(response?.isAuditMode() ?: true)
            initLogin()
        } else {
            // A failed settings load ends startup with a toast rather than retrying.
            showToast("请求错误，请稍后再试")
            finish()
        }
    }

    override fun onGetSplashInfoResponse(splashLoginInfoSingleEntity: SplashLoginInfoSingleEntity) {
        // A successful check goes to the main screen, and any other result goes to the code login.
        // The splash finishes in both cases, so it never stays in the back stack.
        if (splashLoginInfoSingleEntity.isSuccess) {
            loginService.refreshClient()
            routerService.routeToPath(this, "/ui/common/main")
            overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        } else {
            routerService.routeToPath(this, "/ui/login/code")
            overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        }
        finish()
    }
}
