/*
 * Extends IBaseView with a withdraw result whose entity and message may be null, a settings result
 * whose message is non-null, a nullable card entity and an argument-free onWithdrawal.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.base.IBaseView
import com.pridedex.interfaces.entities.SettingsResponse
import com.pridedex.interfaces.entities.WithdrawCardEntity
import com.pridedex.interfaces.entities.WithdrawEntity

interface IWithdrawalActivity : IBaseView {
    fun onResponseWithdraw(isSuccess: Boolean, withdrawEntity: WithdrawEntity?, msg: String?)
    fun onSettingsResponse(isSuccess: Boolean, settingsResponse: SettingsResponse?, msg: String)
    fun onCardInformation(withdrawCardEntity: WithdrawCardEntity?)
    fun onWithdrawal()
}
