/*
 * Declares the same twelve callbacks with the same signatures as IIncomeInfoDetailActivity, as a
 * separate type for the settled detail screen. Every list is nullable, so handlers treat null as
 * well as an empty list, and gift lists carry a status String.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.base.IBaseView
import com.pridedex.interfaces.entities.BonusEntity
import com.pridedex.interfaces.entities.ChargeEntity
import com.pridedex.interfaces.entities.DeptEntity
import com.pridedex.interfaces.entities.TotalNotFrozenEntity
import com.pridedex.interfaces.entities.UnfrozenEntity

interface IIncomeInfoDetailSettledActivity : IBaseView {
    fun onBonusResponse(bonusList: List<BonusEntity>?)
    fun onChatResponse(chatList: List<DeptEntity>?)
    fun onDayNotFreezeResponse(list: List<UnfrozenEntity>?)
    /**
     * status travels with the gift list here as in onMoreGiftResponse.
     */
    fun onGiftResponse(status: String, giftList: List<DeptEntity>?)
    fun onHistoryResponse(list: List<ChargeEntity>?)
    fun onNotFreezeResponse(list: List<TotalNotFrozenEntity>?)
    fun onMoreBonusResponse(bonusList: List<BonusEntity>?)
    fun onMoreChatResponse(chatList: List<DeptEntity>?)
    fun onMoreDayNotFreezeResponse(list: List<UnfrozenEntity>?)
    fun onMoreGiftResponse(status: String, giftList: List<DeptEntity>?)
    fun onMoreHistoryResponse(list: List<ChargeEntity>?)
    fun onMoreNotFreezeResponse(list: List<TotalNotFrozenEntity>?)
}
