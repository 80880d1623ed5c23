/*
 * Pairs each recharge case with the message GotoRechargePopup puts in its content text.
 */
package com.velrilia.ll.view.popup

enum class GotoRechargeType(var value: String) {
    VIDEO_AUDIO("充值后即可正常进行视频语音通话"),
    GIFT("充值后即可正常购买和赠送礼物"),
    TEXT("充值后即可正常进行聊天")
}
