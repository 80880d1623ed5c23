/*
 * Extends IBaseView with a settings result, a nullable charge list and a withdraw result. The two
 * results each carry a success flag, a nullable entity and a nullable message.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.base.IBaseView
import com.pridedex.interfaces.entities.ChargeEntity
import com.pridedex.interfaces.entities.SettingsResponse
import com.pridedex.interfaces.entities.WithdrawEntity

interface IWithdrawActivity : IBaseView {
    fun onSettingsResponse(success: Boolean, settings: SettingsResponse?, message: String?)
    fun onListResponse(list: List<ChargeEntity>?)
    fun onResponseWithdraw(success: Boolean, withdrawEntity: WithdrawEntity?, message: String?)
}
