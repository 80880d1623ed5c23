/*
 * Account-and-security screen. The setting presenter is attached in onCreate and detached in
 * onDestroy, and initView wires the back button and title. Tapping the cancel-account row opens a
 * confirmation dialog, and confirming calls the presenter's cancellation. Its result comes back
 * through onCancellationResponse as a toast, while the other ISettingActivity callbacks are left
 * empty.
 */
package com.velrilia.ll.view.activity.mine

import com.lxj.xpopup.XPopup
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.pridedex.base.mvp.CommonActivity
import com.pridedex.base.utils.AppUtils
import com.pridedex.interfaces.entities.CertifyStatusEntity
import com.pridedex.interfaces.entities.Setting
import com.pridedex.interfaces.entities.SettingsResponse
import com.pridedex.interfaces.presenter.ISettingPresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.ICheckSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.INotificationSupport
import com.pridedex.interfaces.view.ISettingActivity
import javax.inject.Inject
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById

/**
 *  Describe: 账号安全
 */

@EActivity(resName = "activity_account_security")
open class AccountSecurityActivity : CommonActivity(), ISettingActivity {
    @ViewById(resName = "ll_back")
    lateinit var ll_back: LinearLayout
    @ViewById(resName = "tv_title_content")
    lateinit var mTvTitleContent: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        settingPresenter.onCreate(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        settingPresenter.onDestroy(this)
    }

    /**
     * Runs after the views are bound. The title view is made visible here because the shared
     * layout may hide it.
     */
    @AfterViews
    fun initView() {
        ll_back.setOnClickListener {
            finish()
        }
        mTvTitleContent.visibility = View.VISIBLE
        mTvTitleContent.text = "账号与安全"
    }

    @Inject
    lateinit var routerService: IRouterManager

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var checkService: ICheckSupport

    @Inject
    lateinit var notificationService: INotificationSupport

    @Inject
    lateinit var settingPresenter: ISettingPresenter

    /**
     * AndroidAnnotations binds this to clicks on the view with id rl_cancel_account.
     */
    @Click(resName = ["rl_cancel_account"])
    fun onCancelAccount() {
        // Drops taps judged too quick by AppUtils, so a fast double tap does not stack two
        // confirmation dialogs.
        if (AppUtils.isRapidClick()) {
            return
        }
        // The dialog has an empty title. The lambda runs only when the user confirms, so
        // dismissing it leaves the account untouched.
        XPopup.Builder(this).confirmDialog("",
                "注销账号后数据将不能恢复喔~") {
            settingPresenter.cancellation()
        }.show()
    }

    override fun onSettingsResponse(success: Boolean, settings: SettingsResponse?, message: String) {

    }

    override fun onStatusChanged(data: CertifyStatusEntity) {

    }

    override fun onLogoutFailed() {

    }

    /**
     * The server message is shown as a toast whether or not success is true.
     */
    override fun onCancellationResponse(success: Boolean, message: String) {
        showToast(message)
    }

    override fun onSkinSettingsResponse(success: Boolean, settings: SettingsResponse?, message: String) {

    }

    override fun onSkinSwitchResponse(success: Boolean, setting: Setting?, message: String) {

    }

    override fun onSetCitySwitch(success: Boolean, value: Int, message: String) {

    }

    override fun onGetCitySwitch(success: Boolean, value: Int, message: String) {
    }

}
