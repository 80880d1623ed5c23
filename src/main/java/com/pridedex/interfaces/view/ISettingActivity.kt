/*
 * Extends IBaseView with settings callbacks; most pass a success flag and a message, along with a
 * payload that is a nullable settings object or an Int for the city switch get and set.
 * onStatusChanged takes a non-null status entity, and onLogoutFailed carries nothing.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.base.IBaseView
import com.pridedex.interfaces.entities.CertifyStatusEntity
import com.pridedex.interfaces.entities.Setting
import com.pridedex.interfaces.entities.SettingsResponse

interface ISettingActivity : IBaseView {
    fun onLogoutFailed()
    fun onSkinSettingsResponse(success: Boolean, settings: SettingsResponse?, message: String)
    fun onSkinSwitchResponse(success: Boolean, setting: Setting?, message: String)
    fun onStatusChanged(data: CertifyStatusEntity)
    fun onCancellationResponse(success: Boolean, message: String)
    fun onSetCitySwitch(success: Boolean, value: Int, message: String)
    fun onGetCitySwitch(success: Boolean, value: Int, message: String)
    fun onSettingsResponse(success: Boolean, settings: SettingsResponse?, message: String)
}
