/*
 * Home screen callbacks: app version permission, customer service, gift roll and gifts popup
 * lists, banner ads, task state time, free video tips, tab switch, notification permission,
 * settings results, new function config and Valentine enable flag. The award popup member has a
 * default empty body, so implementers may leave it out.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.base.IBaseView
import com.pridedex.interfaces.entities.AdsEntity
import com.pridedex.interfaces.entities.GiftRollResponse
import com.pridedex.interfaces.entities.SettingsResponse

interface IHomeFragment : IBaseView {
    fun onAppVersionPermission()
    fun customerService()
    fun onGiftRoll(giftRoll: GiftRollResponse)
    fun onGiftsPopupChanged(success: Boolean, giftsList: List<GiftRollResponse>)
    fun onBannerChanged(advertList: List<AdsEntity>)
    /**
     * remainTimeStamp is a Long holding the remaining time for the task state.
     */
    fun onTaskState(remainTimeStamp: Long)
    fun onFreeVideoTips(show: Boolean)
    fun onSwitchTab()
    fun onShowMsgNotifyPermission(show: Boolean)
    fun onSettingsResponse(success: Boolean, settings: SettingsResponse?, message: String)
    fun onNewFunctionConfig(success: Boolean)
    fun onValentineEnableResponse(data: Boolean)
    // Only HomeFragment and HomeFindFragment show the award popup; FindFragment keeps this no-op.
    fun onShowAwardPopup(awardDesc: String) {}
}
