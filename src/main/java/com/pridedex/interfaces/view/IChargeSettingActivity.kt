/*
 * Two setting result callbacks that differ only in payload type, a single Setting or a
 * SettingsResponse, each nullable and paired with a success flag and message.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.base.IBaseView
import com.pridedex.interfaces.entities.Setting
import com.pridedex.interfaces.entities.SettingsResponse

interface IChargeSettingActivity : IBaseView {
    fun onSettingResponse(success: Boolean, setting: Setting?, message: String)
    fun onSettingsResponse(success: Boolean, setting: SettingsResponse?, message: String)
}
