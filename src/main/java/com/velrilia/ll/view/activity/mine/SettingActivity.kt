/*
 * Runs the settings screen: it shows account, notification, beauty-filter and version options and
 * sends each tapped row to another screen by path through routerService. AndroidAnnotations binds
 * the views and click handlers, and network work goes through settingPresenter, whose results come
 * back through the ISettingActivity callbacks overridden here. The presenter is attached in
 * onCreate and detached in onDestroy; initView runs once the views are bound. Between those calls,
 * initView asks for the certification status that onSetWechat later reads. The beauty switch state
 * is kept only in SPStaticUtils preferences under "faceunity_is_on".
 */
package com.velrilia.ll.view.activity.mine

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.velrilia.ll.MyApp
import com.pridedex.base.ext.transform
import com.pridedex.base.mvp.BaseApplication
import com.pridedex.base.mvp.CommonActivity
import com.pridedex.base.utils.AppUtils
import com.pridedex.interfaces.TheConstants
import com.pridedex.interfaces.entities.CertifyStatusEntity
import com.pridedex.interfaces.entities.Setting
import com.pridedex.interfaces.entities.SettingsResponse
import com.pridedex.interfaces.presenter.ISettingPresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.ICheckSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.INotificationSupport
import com.pridedex.interfaces.view.ISettingActivity
import com.suke.widget.SwitchButton
import com.lxj.xpopup.XPopup
import javax.inject.Inject
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import org.apache.log4j.Logger

@EActivity(resName = "activity_setting")
open class SettingActivity : CommonActivity(), ISettingActivity {

    @ViewById(resName = "ll_back")
    lateinit var ll_back: LinearLayout

    @ViewById(resName = "tv_title_content")
    lateinit var mTvTitleContent: TextView

    @ViewById(resName = "rl_domains")
    lateinit var rl_domains: RelativeLayout

    @ViewById(resName = "tv_domains")
    lateinit var tv_domains: TextView

    @ViewById(resName = "sw_notice_value")
    lateinit var sw_notice_value: SwitchButton

    @ViewById(resName = "sw_skin")
    lateinit var sw_skin: SwitchButton

    @ViewById(resName = "rl_income_set")
    lateinit var rl_income_set: RelativeLayout

    @ViewById(resName = "rl_set_wechat")
    lateinit var rl_set_wechat: RelativeLayout

    @ViewById(resName = "tv_logout")
    lateinit var tv_logout: TextView

    @ViewById(resName = "rl_account_security")
    lateinit var rl_account_security: RelativeLayout

    @ViewById(resName = "rl_blacklist_management")
    lateinit var rl_blacklist_management: RelativeLayout

    @ViewById(resName = "tv_version")
    lateinit var tv_version: TextView


    @Inject
    lateinit var settingPresenter: ISettingPresenter

    @Inject
    lateinit var notificationService: INotificationSupport

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var routerService: IRouterManager

    @Inject
    lateinit var checkService: ICheckSupport

    @AfterViews
    fun initView() {
        // The beauty engine is started here only when BaseApplication reports it is not yet set
        // up, so reopening the screen does not set it up twice.
        if (!BaseApplication.isAlreadyInitFace()) {
            MyApp.instance.initFaceunity()
        }
        rl_domains.visibility = View.GONE
        ll_back.setOnClickListener { this@SettingActivity.finish() }
        mTvTitleContent.visibility = View.VISIBLE
        mTvTitleContent.text = "设置"
        tv_version.text = "v " + AppUtils.getAppVersionName(this)
        //如果不是真是的女性用户的话，隐藏 选项
        if (loginService.isRealFemalePeople) {
            rl_income_set.visibility = View.VISIBLE
            rl_set_wechat.visibility = View.VISIBLE
        } else {
            rl_income_set.visibility = View.GONE
            rl_set_wechat.visibility = View.GONE
        }

        // The answer arrives later through onStatusChanged, so certifyStatus stays null until
        // then.
        settingPresenter.getCertifyStatus()
        // The listener sends the switch's current isChecked value, not the isChecked argument, as
        // "is_receive_news". While isNoticeFrist is true, one change is swallowed and only clears
        // the flag.
        sw_notice_value.setOnCheckedChangeListener { _, isChecked ->
            // The first change comes from restoring the saved state, not from the user
            if (isNoticeFrist) {
                isNoticeFrist = false
            } else {
                settingPresenter.updateSetting(
                    mapOf(
                        "is_receive_news" to sw_notice_value.isChecked
                    )
                )
            }
        }
        sw_skin.setOnCheckedChangeListener { view, isChecked ->
            setSkinEnable(isChecked)
        }
        sw_skin.isChecked = SPStaticUtils.getBoolean("faceunity_is_on", true)
        setSkinEnable(SPStaticUtils.getBoolean("faceunity_is_on", true))
    }

    /**
     * Shared between the notice switch listener and onSkinSwitchResponse. It decides whether the
     * next change is sent to the server.
     */
    private var isNoticeFrist: Boolean = true

    @Click(resName = ["rl_contact_us"])
    fun onContact() {
    }


    private fun copyBaseUrl(view: View) {
        com.blankj.utilcode.util.ClipboardUtils.copyText(TheConstants.AppServer.BASE_URL ?: "")
        ToastUtils.make().show("复制成功")
    }

    @Click(resName = ["rl_notify_set"])
    fun onNotifySet() {
        routerService.routeToPath(this, "ui/set/new_message")
    }

    @Click(resName = ["rl_background_run_set"])
    fun onBackgroundRunSet() {
        routerService.routeToPath(this, "ui/set/background_run")
    }

    @Click(resName = ["rl_set_wechat"])
    fun onSetWechat() {
        // Returns early when AppUtils reports a repeat tap within 1000 ms, so one tap opens one
        // screen.
        if (AppUtils.isFastClickWithin(1000)) {
            return
        }
        // Nothing happens unless checkService.checkRealCertify() passes. After that, only id_card
        // == 1 opens the WeChat page. A null certifyStatus, meaning the status has not arrived
        // yet, falls to the certification screen with request code 2.
        if (checkService.checkRealCertify()) {
            if (certifyStatus?.id_card == 1) {
                routerService.routeToPath(this, "ui/set/wechat")

            } else {
                showToast("请进行实名认证")
                routerService.routeToActivityForResult(this, "ui/idcard/certify", 2)
            }
        }
    }

    @Click(resName = ["rl_income_set"])
    fun onIncomeSet() {
        routerService.routeToPath(this, "/ui/charge/setting")
    }

    @Click(resName = ["rl_account_security"])
    fun onCancelAccountSecurity() {
        if (AppUtils.isFastClick()) {
            return
        }
        routerService.routeToPath(this, "/ui/common/account_security")
    }

    @Click(resName = ["rl_common_set"])
    fun onCommonSet() {
        routerService.routeToPath(this, "ui/common/set")
    }

    @Click(resName = ["rl_cancel_account"])
    fun onCancelAccount() {
        if (AppUtils.isFastClick()) {
            return
        }
        // The account is cancelled only when the user confirms the popup. The result comes back
        // through onCancellationResponse.
        XPopup.Builder(this)
            .asConfirm("", "注销账号后数据将不能恢复喔~") { settingPresenter.cancellation() }
            .show()
    }

    @Click(resName = ["rl_privacy_set"])
    fun onPrivacySet() {
        routerService.routeToPath(this, "ui/privacy/set")
    }

    @Click(resName = ["rl_blacklist_management"])
    fun onBlacklistManagement() {
        routerService.routeToPath(this, "/ui/black/list")
    }

    @Click(resName = ["tv_logout"])
    fun onLogout() {
        //防止退出登录次数太过频繁
        if (AppUtils.isFastClickWithin(1000)) {
            return
        }
        startLoading()
        loginService.logout()
    }

    override fun onLogoutFailed() {
        stopLoading()
    }


    @Click(resName = ["rl_customer_service"])
    fun onCustomerService() {
        if (AppUtils.isFastClick()) {
            return
        }
        settingPresenter.customerService(this)
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private fun checkPermissions() {
        val permissions = mutableListOf<String>()
        permissions.add(Manifest.permission.CAMERA)
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        requestPermissions(permissions.toTypedArray(), 100)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Only writes false under "is_enable_beauty_for_male", and only when the server flag is "N"
     * and loginService.sex is 1. In every other case, including a null response, nothing is
     * stored.
     */
    override fun onSkinSettingsResponse(success: Boolean, settings: SettingsResponse?, message: String) {
        if (settings == null) return
        if (settings.isEnableBeautyForMale() == "N" && loginService.sex == 1) {
            SPStaticUtils.put("is_enable_beauty_for_male", false)
        }
    }

    private fun setSkinEnable(isEnable: Boolean) {
        SPStaticUtils.put("faceunity_is_on", isEnable)
    }

    /**
     * When the server says news is on, the switch is set to true, and any change event this causes
     * uses up isNoticeFrist. When news is off, the flag is cleared first, so a change event from
     * the assignment is not skipped. A failed response leaves the switch alone.
     */
    override fun onSkinSwitchResponse(success: Boolean, setting: Setting?, message: String) {
        if (success) {
            if (setting!!.is_receive_news()) {
                sw_notice_value.isChecked = true
            } else {
                isNoticeFrist = false
                sw_notice_value.isChecked = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Replaces the cached status that onSetWechat reads on the next tap.
     */
    override fun onStatusChanged(data: CertifyStatusEntity) {
        this.certifyStatus = data
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is detached after super.onDestroy, so callbacks stop with the screen.
        settingPresenter.onDestroy(this)
    }

    override fun onCancellationResponse(success: Boolean, message: String) {
        showToast(message)
    }

    /**
     * 实名认证状态，在认证状态改变的时候更新
     */
    private var certifyStatus: CertifyStatusEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is attached before @AfterViews runs, so the getCertifyStatus call in
        // initView has a view to report to.
        settingPresenter.onCreate(this)


    }

    override fun onSetCitySwitch(success: Boolean, value: Int, message: String) {
    }

    override fun onGetCitySwitch(success: Boolean, value: Int, message: String) {
    }

    @Click(resName = ["rl_about_us"])
    fun onAbout() {
        // No page opens here. onSettingsResponse opens the about page once the settings arrive.
        settingPresenter.getSettings()
    }

    /**
     * A failed response only shows the server message. On success, the URL is the result of
     * transform on aboutUsUrl with the fallback address, followed by the app version. For example,
     * version 2.3.1 adds "?os=app&version=2.3.1".
     */
    override fun onSettingsResponse(success: Boolean, settings: SettingsResponse?, message: String) {
        if (!success) {
            showToast(message)
        } else {
            routerService.routeToPath(
                this,
                "/ui/webview",
                mapOf(
                    "type" to 1,
                    "title" to "",
                    "url" to (settings?.aboutUsUrl
                        ?.transform("http://203.0.113.1:8081/about-us")
                            + "?os=app&version=" + AppUtils.getAppVersionName(this))
                )
            )
        }
    }

    companion object {
        private val logger: Logger = Logger.getLogger(SettingActivity::class.java)
        private const val REQUEST_PERMISSION_CODE = 100
    }
}
