/*
 * Shows the new-message notification settings screen: the system notification status, a
 * server-backed "receive news" switch, and sound and vibration switches that are stored only on
 * the device, separately for each user. The presenter is attached in onCreate and detached in
 * onDestroy. After the views are bound, initView fills the status row, requests the current
 * setting and wires the switch listeners. onSkinSwitchResponse applies the returned setting to the
 * news switch and stores it locally. After that, each toggle of the news switch sends an update
 * with the new value.
 */
package com.velrilia.ll.view.activity.mine

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.SPStaticUtils
import com.pridedex.base.mvp.CommonActivity
import com.pridedex.base.utils.AppUtils
import com.pridedex.interfaces.entities.Setting
import com.pridedex.interfaces.presenter.ISettingNewMessagePresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.ICheckSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.INotificationSupport
import com.pridedex.interfaces.view.ISettingNewMessageActivity
import com.suke.widget.SwitchButton

import javax.inject.Inject

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import org.apache.log4j.Logger

@EActivity(resName = "activity_new_message_notification")
open class NewMessageNotificationActivity : CommonActivity(), ISettingNewMessageActivity {
    @Inject
    lateinit var routerService: IRouterManager

    @ViewById(resName = "tv_brand")
    lateinit var tv_brand: TextView

    @ViewById(resName = "iv_message_state")
    lateinit var iv_message_state: ImageView

    @ViewById(resName = "tv_message_state")
    lateinit var tv_message_state: TextView

    @ViewById(resName = "sw_notice_value")
    lateinit var sw_notice_value: SwitchButton

    @ViewById(resName = "sw_notification_sound")
    lateinit var sw_notification_sound: SwitchButton

    @ViewById(resName = "sw_notification_vibration")
    lateinit var sw_notification_vibration: SwitchButton

    @Inject
    lateinit var settingNewMessagePresenter: ISettingNewMessagePresenter

    @Inject
    lateinit var notificationService: INotificationSupport

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var checkService: ICheckSupport

    private var isNoticeFrist = true//首次按钮点击不刷新，为了避免onSkinSwitchResponse导致的无意义请求


    @AfterViews
    fun initView() {
        // When checkService reports true, the label gets the "enabled" text and the icon is
        // hidden; otherwise the icon stays visible. onNotifySet compares against this exact label
        // text.
        if (checkService.isStartNotificationSetting(this)) {
            tv_message_state.text = "已开启"
            iv_message_state.visibility = View.GONE
        } else {
            tv_message_state.text = "未开启"
        }

        checkService.checkDrawOverlaysPermission()
        settingNewMessagePresenter.requestSkinSwitch()


        createCenterTitle("新消息通知")
        sw_notice_value.setOnCheckedChangeListener { view, isChecked ->
            if (isNoticeFrist) {
                isNoticeFrist = false
            } else {
                // Sends the key "is_receive_news" with the switch's new boolean state as the only
                // entry.
                val args = mapOf("is_receive_news" to sw_notice_value.isChecked)
                settingNewMessagePresenter.updateSetting(args)
            }
        }

        /**
         * 消息提示音
         */
        sw_notification_sound.isChecked = SPStaticUtils.getInt("notification_sound"+"${loginService.userId}") == 1
        // This listener is attached after the initial isChecked assignment, so restoring the saved
        // state writes nothing back. Toggles store 1 for on and 0 for off.
        sw_notification_sound.setOnCheckedChangeListener { view, isChecked ->
            SPStaticUtils.put("notification_sound"+"${loginService.userId}", if (sw_notification_sound.isChecked) 1 else 0)
        }


        /**
         * 消息振动
         */
        sw_notification_vibration.isChecked = SPStaticUtils.getInt("notification_vibration"+"${loginService.userId}") == 1
        // Uses the same per-user key scheme and 1/0 encoding as the sound switch.
        sw_notification_vibration.setOnCheckedChangeListener { view, isChecked ->
            SPStaticUtils.put("notification_vibration"+"${loginService.userId}", if (sw_notification_vibration.isChecked) 1 else 0)

        }

        // Prefixes the title with the device brand, falling back to a generic Android title when
        // the brand is null.
        if (AppUtils.getDeviceBrand() != null) {
            tv_brand.text = "${AppUtils.getDeviceBrand()}" + "手机及时收消息设置"
        } else {
            tv_brand.text = "安卓及时收消息设置"
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        settingNewMessagePresenter.onCreate(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        settingNewMessagePresenter.onDestroy(this)
    }

    @Click(resName = ["rl_notify_set"])
    fun onNotifySet() {
        // Ignores taps that AppUtils treats as too close together.
        if (AppUtils.isRapidClick()) {
            return
        }
        // Opens the notification settings only while the label does not show the "enabled" text
        // set in initView.
        if (tv_message_state.text.toString() != "已开启") {
            checkService.startNotificationSetting()
        }
    }

    override fun onSkinSwitchResponse(success: Boolean, result: Setting?, msg: String) {
        if (success) {
            // The result is dereferenced only when success is true, so a successful response must
            // carry a non-null Setting.
            // setChecked fires the listener only on a switch already laid out (when its animation
            // ends), so the flag is cleared here; otherwise the user's first real toggle would be
            // swallowed.
            isNoticeFrist = false
            if (result!!.is_receive_news) {
                sw_notice_value.isChecked = true
            } else {
                sw_notice_value.isChecked = false
            }
            // Stores the server value locally under "is_receive_news_open" as a boolean.
            SPStaticUtils.put("is_receive_news_open", result.is_receive_news)
        }
    }

    @Click(resName = ["rl_background_run_set"])
    fun onBackgroundRunSet() {
        // Opens the background-run settings screen through the router.
        routerService.routeToPath(
            this,
            "ui/set/background_run"
        )
    }

    override fun onShowMsgNotifyPermission(isChecked: Boolean) {

    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        private const val REQUEST_PERMISSION_CODE = 100
        private val logger: Logger = Logger.getLogger(NewMessageNotificationActivity::class.java)
    }
}
