/*
 * Main screen callbacks: bottom tab switch by position, message unread count as an Int, a settings
 * result with success flag and nullable response, and a user info update signal.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.base.IBaseView
import com.pridedex.interfaces.entities.SettingsResponse

interface IMainActivity : IBaseView {
    fun onSwitchBottomTab(position: Int)
    fun updateMessageUnread(unread: Int)
    fun onGetSettingMultResponse(isSuccess: Boolean, response: SettingsResponse?)
    fun onUserInfoUpdate()
}
