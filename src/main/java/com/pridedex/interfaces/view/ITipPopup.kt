/*
 * One settings callback with a success flag, nullable settings and a nullable message, and no
 * IBaseView supertype.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.entities.SettingsResponse

interface ITipPopup {
    fun onSettingsResponse(success: Boolean, settings: SettingsResponse?, message: String?)
}
