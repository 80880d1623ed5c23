/*
 * Declares, without IBaseView, an argument-free intoActivity, two settings results that each carry
 * a success flag and a nullable response, and a non-null splash info entity.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.entities.SettingsResponse
import com.pridedex.interfaces.entities.SplashLoginInfoSingleEntity

interface IWelcomeActivity {
    fun intoActivity()
    fun onGetSettingResponse(isSuccess: Boolean, response: SettingsResponse?)
    fun onGetSettingMultResponse(isSuccess: Boolean, response: SettingsResponse?)
    fun onGetSplashInfoResponse(splashLoginInfoSingleEntity: SplashLoginInfoSingleEntity)
}
