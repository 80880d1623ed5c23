/*
 * Extends IBaseView with callbacks for a call screen: a countdown entity, several argument-free
 * hang-up variants, acceptance with a nullable room id, and nullable black-screen, violation, cost
 * and short-video entities. Other callbacks carry flags for free video tips, timing start and like
 * state, a call duration with its success flag, and a non-null client.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.base.IBaseView
import com.pridedex.interfaces.entities.BlackScreenEntity
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.entities.FemaleCostEntity
import com.pridedex.interfaces.entities.HangoutCountDownEntity
import com.pridedex.interfaces.entities.ShortVideoEntity
import com.pridedex.interfaces.entities.ViolationEntity

interface ISingleCallActivity : IBaseView {
    fun onCountDown(entity: HangoutCountDownEntity)
    fun onHangUp()
    fun onForceHangUp()
    fun onHangUpReport()
    fun onFemaleHangUp()
    fun onMaleHangUp()
    fun onAcceptCall(roomId: String?)
    fun onBlackScreen(entity: BlackScreenEntity?)
    fun onFreeVideoTips(show: Boolean)
    fun onFemaleViolationNotify(entity: ViolationEntity?)
    fun onStartTiming(start: Boolean)
    fun onCallInitiative()
    fun onFemaleCost(cost: FemaleCostEntity?)
    fun onCallDurationResponse(success: Boolean, duration: Long)
    fun onClientResponse(client: ClientEntity)
    fun onShortVideoResponse(shortVideo: ShortVideoEntity.ShortVideo?)
    fun onLikeResponse(isLike: Boolean)
}
