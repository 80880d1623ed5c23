/*
 * Chat fragment callbacks: tips, client and cost results with success flags and messages, history
 * loaded, cover updates, video and voice call triggers, pay popup and low-balance notices, gift
 * counts, gift calls and send results, a harass flag, toast, moves to the next IM target and a
 * free video tips flag.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.entities.AdsEntity
import com.pridedex.interfaces.entities.ChatGiftEntity
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.entities.CoverEntity
import com.pridedex.interfaces.entities.FemaleCostEntity

interface IConversationFragment {
    fun onTipsResponse(data: List<AdsEntity>)
    fun onClientResponse(isSuccess: Boolean, message: String, client: ClientEntity?)
    fun onHistoryMessagesResponse()
    fun onCheckCost(isSuccess: Boolean, message: String, cost: FemaleCostEntity?)
    fun onCoverUpdate(coverList: List<CoverEntity>)
    fun onVideoCall()
    /**
     * type is a raw String naming which pay popup was shown.
     */
    fun onPayPopupShown(type: String)
    fun onVoiceCall()
    fun onBalanceNotEnough(message: String)
    /**
     * Gift counts come as String values rather than Int.
     */
    fun onGiftListNumber(list: List<String>)
    fun onGiftCall(bean: ChatGiftEntity)
    /**
     * number is an Int reported together with the gift bean and the isOk outcome.
     */
    fun onGiftSendResponse(isOk: Boolean, number: Int, bean: ChatGiftEntity)
    fun onHarass(data: Boolean?)
    fun toast(message: String)
    fun onNextImAct(targetId: String)
    fun onNextImActView()
    fun notificationRefreshFragment()
    fun onFreeVideoTips(b: Boolean)
}
