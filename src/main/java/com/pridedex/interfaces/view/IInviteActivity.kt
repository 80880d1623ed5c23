/*
 * Invite callbacks: settings with a nullable message, invite list and more-list as nullable
 * InviteResponse, and a nullable URL.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.base.IBaseView
import com.pridedex.interfaces.entities.InviteResponse
import com.pridedex.interfaces.entities.SettingsResponse

interface IInviteActivity : IBaseView {
    fun onSettingsResponse(success: Boolean, settings: SettingsResponse?, message: String?)
    fun onInviteResponse(response: InviteResponse?)
    fun onMoreInviteResponse(response: InviteResponse?)
    fun onUrlResponse(url: String?)
}
