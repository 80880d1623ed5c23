/*
 * Person detail callbacks: client, profile, covers, short videos, cost and cost errors, friend and
 * relation state, guard info, moments refresh and load-more, likes and comments, remarks, report,
 * blacklist, stranger hi, Wechat view and status, certify status and free video tips. Nullability
 * varies by member, so each handler follows its own signature.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.base.IBaseView
import com.pridedex.interfaces.entities.CertifyStatusEntity
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.entities.CoverEntity
import com.pridedex.interfaces.entities.FemaleCostEntity
import com.pridedex.interfaces.entities.GuardResponse
import com.pridedex.interfaces.entities.MomentEntity
import com.pridedex.interfaces.entities.ProfileEntity
import com.pridedex.interfaces.entities.WechatStatusEntity

interface IPersonDetailActivity : IBaseView {
    fun onClientResponse(client: ClientEntity)
    fun onProfileResponse(profile: ProfileEntity?)
    fun onCoverUpdate(coverList: MutableList<CoverEntity>)
    fun onFemaleCost(cost: FemaleCostEntity)
    fun onFemaleCostError(success: Boolean, message: String)
    fun onShortVideoResponse(list: MutableList<CoverEntity>)
    fun onAddFriendResponse(addFriend: Boolean)
    /**
     * imgs is a concrete ArrayList of image strings rather than a List.
     */
    fun onFriendCircle(imgs: ArrayList<String>)
    /**
     * result is an Int outcome code, msgStr the message and comment the comment text.
     */
    fun onDynamicComment(result: Int, msgStr: String, comment: String)
    /**
     * Takes a Float intimacy, while IConversationActivity's method of the same name takes a flag
     * and a RelationEntity.
     */
    fun onRelationResponse(intimacy: Float)
    fun onGuardResponse(guardResponse: GuardResponse)
    fun onVideoInteraction(interaction: Boolean?, msgStr: String?)
    /**
     * onRefreshComplete and onRefreshCompletes share one signature but are distinct members, so a
     * handler must implement both.
     */
    fun onRefreshComplete(list: MutableList<MomentEntity>?, success: Boolean, message: String)
    fun onRefreshCompletes(list: MutableList<MomentEntity>?, success: Boolean, message: String)
    fun onLoadMoreComplete(list: MutableList<MomentEntity>?, success: Boolean, message: String)
    fun onDynamicLike(unlook: Boolean?)
    fun onDeleteComplete(success: Boolean, message: String)
    fun onStatusChanged(data: CertifyStatusEntity)
    fun onRemarksNameResponse(data: String?)
    fun onIsFriendResponse(data: Boolean)
    fun onRemarksName(data: Boolean)
    fun onReportResponse()
    fun onLikeResponse(data: Boolean)
    /**
     * data is a nullable Boolean, so null is a third state apart from true and false.
     */
    fun onClose(data: Boolean?)
    fun onJoinBlacklist(data: Boolean)
    fun onRemoveBlacklist(data: Boolean)
    fun onStrangerHi(data: Int, message: String)
    fun onViewWechat(data: Boolean)
    /**
     * data is nullable here, while IConversationActivity takes a non-null WechatStatusEntity.
     */
    fun onWechatStatus(data: WechatStatusEntity?)
    fun onFreeVideoTips(data: Boolean)
}
