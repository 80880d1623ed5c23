/*
 * Gift popup callbacks: balance shortfall message, gift count strings, gift and knapsack lists,
 * send outcome, info update and toast.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.entities.GiftEntity

interface IGiftPopup {
    fun onBalanceNotEnough(message: String)
    fun onGiftCountListChanged(giftCounts: List<String>)
    fun onGiftListChanged(gifts: List<GiftEntity>)
    fun onGiftSendResponse(success: Boolean)
    fun onInfoUpdated()
    fun onKnapsackListChanged(gifts: List<GiftEntity>)
    fun toast(message: String)
}
