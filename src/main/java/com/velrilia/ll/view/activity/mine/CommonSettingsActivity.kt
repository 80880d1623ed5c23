/*
 * Shows the general settings screen, where two call-receiving switches and a chat-settings row are
 * wired to a settings presenter that answers through the ISettingActivity callbacks. The presenter
 * is attached in onCreate and detached in onDestroy, so its calls in between reach a live view.
 * Once the views are bound, the saved switch states are requested and applied in
 * onSkinSwitchResponse. After that, each switch change is sent back as a one-entry map. The
 * real-person certification status is refreshed on every resume and cached, and the chat-settings
 * row routes by that cached value.
 */
package com.velrilia.ll.view.activity.mine

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import com.blankj.utilcode.util.GsonUtils
import com.pridedex.base.mvp.CommonActivity
import com.pridedex.interfaces.entities.CertifyStatusEntity
import com.pridedex.interfaces.entities.Setting
import com.pridedex.interfaces.entities.SettingsResponse
import com.pridedex.interfaces.presenter.ISettingPresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.ISettingActivity
import com.suke.widget.SwitchButton

import javax.inject.Inject

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import org.apache.log4j.Logger

@EActivity(resName = "activity_common_set")
class CommonSettingsActivity : CommonActivity(), ISettingActivity {

    companion object {
        private val logger = Logger.getLogger(CommonSettingsActivity::class.java)
    }

    @Inject
    protected lateinit var routerService: IRouterManager

    @Inject
    protected lateinit var loginService: ILoginSupport

    @Inject
    protected lateinit var settingPresenter: ISettingPresenter

    @ViewById(resName = "sw_voice_value")
    protected lateinit var sw_voice_value: SwitchButton

    @ViewById(resName = "sw_video_value")
    protected lateinit var sw_video_value: SwitchButton

    @ViewById(resName = "rl_chat_setting")
    protected lateinit var rl_chat_setting: RelativeLayout

    /**
     * Each flag swallows the first change event of its switch, so the change caused by applying
     * the server state is not written back as a user edit.
     */
    private var isVoiceFirst = true
    private var isVideoFirst = true

    @AfterViews
    fun initView() {

        createCenterTitle("通用设置")

        // Asks for the stored switch values; the answer arrives in onSkinSwitchResponse, which
        // sets both switches.
        settingPresenter.requestSkinSwitch()


        sw_voice_value.setOnCheckedChangeListener { view, isChecked ->
            if (isVoiceFirst) {
                isVoiceFirst = false
            } else {
                // Only the changed key is sent, so each toggle updates one setting and leaves the
                // other untouched.
                val settings = HashMap<String, Boolean>()
                settings["is_receive_voice_call"] = sw_voice_value.isChecked

                settingPresenter.updateSetting(settings)
            }
        }

        sw_video_value.setOnCheckedChangeListener { view, isChecked ->
            if (isVideoFirst) {
                isVideoFirst = false
            } else {
                val settings = HashMap<String, Boolean>()
                settings["is_receive_video_call"] = sw_video_value.isChecked

                settingPresenter.updateSetting(settings)
            }
        }

        // The chat-settings row is shown only when getSex() returns 1; any other value hides it.
        if (loginService.getSex() == 1) {
            rl_chat_setting.visibility = View.VISIBLE
        } else {
            rl_chat_setting.visibility = View.GONE
        }
    }

    @Click(resName = ["rl_chat_setting"])
    fun onChatSetting() {
        // The status is null until onStatusChanged has run, and a null status or any value other
        // than -1, 0, 1 or 2 makes the tap do nothing.
        val status = certifyStatus?.real_people
        when (status) {
            -1 -> routerService.routeToPath(this@CommonSettingsActivity, "ui/real/certify")
            0 -> showToast("待审核")
            1 -> routerService.routeToPath(this@CommonSettingsActivity, "/ui/charge/setting")
            2 -> {
                val map = HashMap<String, Any?>()
                // The whole cached status entity goes to the re-certification page as a JSON
                // string under the key "all_status".
                map["all_status"] = GsonUtils.toJson(certifyStatus)
                routerService.routeToPath(
                    this@CommonSettingsActivity, "ui/real/certify/again", map
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        settingPresenter.onCreate(this@CommonSettingsActivity)
    }

    override fun onDestroy() {
        super.onDestroy()
        settingPresenter.onDestroy(this@CommonSettingsActivity)
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here keeps certifyStatus current after returning from the certification pages
        // that onChatSetting opens.
        settingPresenter.getCertifyStatus()
    }

    override fun onSettingsResponse(
        success: Boolean,
        settings: SettingsResponse?,
        message: String
    ) {
    }

    override fun onSkinSettingsResponse(
        success: Boolean,
        settings: SettingsResponse?,
        message: String
    ) {

    }

    override fun onSkinSwitchResponse(success: Boolean, setting: Setting?, message: String) {
        if (success) {
            // A successful response is expected to carry a non-null setting. A true value leaves
            // the first-change flag set, so the resulting change event is the one swallowed. A
            // false value clears the flag first, so later user toggles are sent.
            if (setting!!.is_receive_voice_call) {
                sw_voice_value.isChecked = true
            } else {
                // 防止第一次设置状态时响应开关状态二次调用逻辑
                isVoiceFirst = false
                sw_voice_value.isChecked = false
            }

            if (setting.is_receive_video_call) {
                sw_video_value.isChecked = true
            } else {
                // 防止第一次设置状态时响应开关状态二次调用逻辑
                isVideoFirst = false
                sw_video_value.isChecked = false
            }
        }
    }

    override fun onCancellationResponse(success: Boolean, message: String) {
    }


    /**
     * 实名认证状态变化回调
     */
    private var certifyStatus: CertifyStatusEntity? = null
    override fun onStatusChanged(data: CertifyStatusEntity) {
        // Only cached here; onChatSetting reads it when the row is tapped.
        certifyStatus = data
    }

    override fun onLogoutFailed() {
    }

    /**
     * 同城开关
     */
    override fun onGetCitySwitch(success: Boolean, value: Int, message: String) {

    }

    override fun onSetCitySwitch(success: Boolean, value: Int, message: String) {

    }

    @Click(resName = ["rl_blacklist"])
    fun onBlackList() {
        routerService.routeToPath(this@CommonSettingsActivity, "/ui/black/list")
    }
}
