/*
 * Conversation screen callbacks covering chat cost, avatar frames, chat counts, client info, tips,
 * like and friend state, friendship declarations, short videos, gift playback, intimacy, blacklist
 * and report results, settings, relations, remarks, Wechat status and moving to another IM target.
 * Each method carries one kind of result. onClose and onRemarksName take nullable Booleans, whose
 * null must be handled apart from false.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.base.IBaseView
import com.pridedex.interfaces.entities.AdsEntity
import com.pridedex.interfaces.entities.AvatarFrameEntity
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.entities.FemaleCostEntity
import com.pridedex.interfaces.entities.FriendshipDeclarationItemBean
import com.pridedex.interfaces.entities.RelationEntity
import com.pridedex.interfaces.entities.SettingsResponse
import com.pridedex.interfaces.entities.ShortVideoEntity
import com.pridedex.interfaces.entities.WechatStatusEntity
import com.pridedex.interfaces.entities.db.ChatCount

interface IConversationActivity : IBaseView {
    /**
     * cost is nullable, so the handler has to cope with a null cost.
     */
    fun onCheckCost(cost: FemaleCostEntity?)
    fun onAvatarFrameResponse(data: MutableList<AvatarFrameEntity>)
    fun onChatCount(entity: ChatCount)
    fun onClientResponse(entity: ClientEntity)
    fun onTipsResponse(infoList: MutableList<AdsEntity>)
    fun onLikeResponse(isLike: Boolean)
    fun onFriendshipDeclarationResponse(bean: FriendshipDeclarationItemBean)
    fun onShortVideoResponse(bean: ShortVideoEntity.ShortVideo)
    /**
     * isClose is a nullable Boolean, giving three states: true, false and null.
     */
    fun onClose(isClose: Boolean?)
    fun onGiftPlay(giftSvga: String)
    fun onIntimacyResponse(intimacy: Float)
    /**
     * Paired with onRemoveBlacklist; both receive the Boolean result of their request.
     */
    fun onJoinBlacklist(addResponseBean: Boolean)
    fun onReportResponse()
    fun onSettingsResponse(isOk: Boolean, settings: SettingsResponse?, message: String)
    fun onRefreshIntimacy()
    /**
     * relation is non-null even when isOk is false, per the signature, so the handler reads isOk
     * first.
     */
    fun onRelationResponse(isOk: Boolean, relation: RelationEntity)
    fun onRemoveBlacklist(removeResponseBean: Boolean)
    fun onAddFriendResponse(isFriend: Boolean)
    fun onIsFriendResponse(isFriend: Boolean)
    fun onRemarksName(responseBean: Boolean?)
    fun onWechatStatus(wechat: WechatStatusEntity)
    /**
     * targetId names the IM conversation to move on to.
     */
    fun onNextImAct(targetId: String)
    fun onValentineEnableResponse(isEnabler: Boolean)
}
