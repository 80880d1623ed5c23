/*
 * Income info callbacks: card info, withdraw result, settings and user settings results, certify
 * status, and gift, bonus and chat lists, each with a more-list counterpart of the same signature.
 * Gift lists carry a status String alongside.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.base.IBaseView
import com.pridedex.interfaces.entities.BonusEntity
import com.pridedex.interfaces.entities.CertifyStatusEntity
import com.pridedex.interfaces.entities.DeptEntity
import com.pridedex.interfaces.entities.SettingsResponse
import com.pridedex.interfaces.entities.WithdrawCardEntity
import com.pridedex.interfaces.entities.WithdrawEntity

interface IIncomeInfoActivity : IBaseView {
    fun onCardInformation(data: WithdrawCardEntity?)
    fun onResponseWithdraw(success: Boolean, withdrawEntity: WithdrawEntity?, message: String)
    fun onSettingsResponse(success: Boolean, setting: SettingsResponse?, message: String)
    fun onStatusChanged(status: CertifyStatusEntity)
    /**
     * Same shape as onSettingsResponse: b is the success flag, s the message, and invitationUrl is
     * a nullable SettingsResponse, not a URL string.
     */
    fun onUserSettingsResponse(b: Boolean, invitationUrl: SettingsResponse?, s: String)
    /**
     * status is a free-form String passed back with the gift list.
     */
    fun onGiftResponse(status: String, giftList: List<DeptEntity>)
    fun onBonusResponse(bonusList: List<BonusEntity>)
    fun onChatResponse(chatList: List<DeptEntity>)
    fun onMoreGiftResponse(status: String, giftList: List<DeptEntity>)
    fun onMoreBonusResponse(bonusList: List<BonusEntity>)
    fun onMoreChatResponse(chatList: List<DeptEntity>)
}
