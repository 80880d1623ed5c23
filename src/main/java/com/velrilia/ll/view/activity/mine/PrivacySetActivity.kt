/*
 * Shows the privacy settings screen with two switches. The first is stored only on the device
 * under "privacy_service_is_on" and is on when nothing has been saved. The second, the city
 * switch, is kept on the server through the presenter. Every onResume fetches the city switch's
 * current value, and onGetCitySwitch applies it. A toggle sends 1 or 0 to the server, and
 * onSetCitySwitch applies the value that comes back. The remaining ISettingActivity callbacks do
 * nothing.
 */
package com.velrilia.ll.view.activity.mine

import android.os.Bundle

import com.blankj.utilcode.util.SPStaticUtils
import com.pridedex.base.mvp.CommonActivity
import com.pridedex.interfaces.entities.CertifyStatusEntity
import com.pridedex.interfaces.entities.Setting
import com.pridedex.interfaces.entities.SettingsResponse
import com.pridedex.interfaces.presenter.ISettingPresenter
import com.pridedex.interfaces.view.ISettingActivity
import com.suke.widget.SwitchButton

import javax.inject.Inject

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import org.apache.log4j.Logger

@EActivity(resName = "activity_privacy_set")
open class PrivacySetActivity : CommonActivity(), ISettingActivity {
    @ViewById(resName = "sw_privacy_value")
    lateinit var sw_privacy_value: SwitchButton

    @ViewById(resName = "sw_privacy_city")
    lateinit var sw_privacy_city: SwitchButton

    @Inject
    lateinit var settingPresenter: ISettingPresenter

    @AfterViews
    fun initView() {
        createCenterTitle("隐私设置")

        // The default is true, so a user who has never toggled the switch sees it on.
        sw_privacy_value.isChecked = SPStaticUtils.getBoolean("privacy_service_is_on", true)
        sw_privacy_value.setOnCheckedChangeListener { view, isChecked ->
            SPStaticUtils.put("privacy_service_is_on", isChecked)
        }

        // Encodes the switch state as 1 for on and 0 for off when sending it.
        sw_privacy_city.setOnCheckedChangeListener { _, isChecked ->
            settingPresenter.setCitySwitch(if (isChecked) 1 else 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        settingPresenter.onCreate(this)
    }
    override fun onDestroy() {
        super.onDestroy()
        settingPresenter.onDestroy(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the city switch is refreshed from the server each time the
        // screen comes back to the front.
        settingPresenter?.getCitySwitch()
    }

    override fun onSettingsResponse(success: Boolean, result: SettingsResponse?, msg: String) {
    }

    override fun onSkinSwitchResponse(success: Boolean, result: Setting?, msg: String) {
    }

    override fun onSkinSettingsResponse(success: Boolean, result: SettingsResponse?, msg: String) {
    }

    override fun onCancellationResponse(success: Boolean, msg: String) {
    }

    override fun onLogoutFailed() {
    }

    override fun onStatusChanged(data: CertifyStatusEntity) {
    }

    override fun onSetCitySwitch(success: Boolean, city: Int, msg: String) {
        // Any non-zero city value turns the switch on, so 2 shows on and 0 shows off. The returned
        // value is applied even when the call fails, and the message is then shown as a toast.
        sw_privacy_city.isChecked = city != 0
        if (!success) {
            showToast(msg)
        }
    }

    override fun onGetCitySwitch(success: Boolean, city: Int, msg: String) {
        sw_privacy_city.isChecked = city != 0
    }

    companion object {
        private val logger: Logger = Logger.getLogger(PrivacySetActivity::class.java)
    }

}
