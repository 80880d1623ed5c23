/*
 * Presenter contract of Unit-returning calls, nearly all keyed by a target id string or a
 * ClientEntity. It supplies one body of its own: deleteCircle forwards to deleteMoment, so an
 * implementation that overrides only deleteMoment gets the same behaviour under both names.
 */
package com.pridedex.interfaces.presenter

import android.content.Context
import com.luck.picture.lib.entity.LocalMedia
import com.pridedex.interfaces.base.IBasePresenter
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.entities.GreetingEntity
import com.pridedex.interfaces.support.MessageResourceType

interface IPersonalDetailPresenter : IBasePresenter {
    fun addBlackList(targetId: String)
    fun addFriend(targetClient: ClientEntity, content: String)
    fun audioContact(context: Context, client: ClientEntity)
    fun checkConsumption(targetId: String, text: String)
    fun checkFriend(targetId: String)
    fun deleteMoment(friendCircleId: String)
    /**
     * targetId defaults to an empty string, so callers may pass only id and text. Overriding
     * functions inherit this default and may not declare their own.
     */
    fun dynamicComment(id: String, text: String?, targetId: String = "")
    fun dynamicLike(id: String)
    fun getAlbum(targetId: String)
    fun getCertifyStatus()
    fun getClient(targetId: String)
    fun getClose(targetId: String)
    fun getFriendCircle(targetId: String)
    fun getGuard(targetId: String)
    fun getProfile(targetId: String)
    fun getRelation(targetId: String)
    /**
     * getRemarksName, setRemarksName and getWechatStatus take a nullable id, while the other id
     * parameters here are non-null.
     */
    fun getRemarksName(id: String?)
    fun getShortVideo(targetId: String)
    fun getWechatStatus(id: String?)
    fun joinBlacklist(targetId: String)
    fun like(client: ClientEntity)
    /**
     * loadMoreMoments takes currentSize first and then targetId.
     */
    fun loadMoreMoments(currentSize: Int, targetId: String)
    fun lookClient(targetId: String)
    /**
     * refreshMoment and refreshMoments share a signature but are separate abstract members, so an
     * implementation must supply both.
     */
    fun refreshMoment(targetId: String)
    fun refreshMoments(targetId: String)
    fun remindWechat(id: String)
    fun removeBlacklist(targetId: String)
    fun reportHomePage(targetId: String)
    fun setRemarksName(remarksName: String, id: String?)
    /**
     * type defaults to MessageResourceType.TYPE_FROM_DETAIL when the caller omits it. As with
     * dynamicComment, overrides keep this default.
     */
    fun smsContact(context: Context, client: ClientEntity, type: MessageResourceType = MessageResourceType.TYPE_FROM_DETAIL)
    fun strangerHi(targetId: String)
    fun submitReport(targetId: String, content: String, mediaList: List<LocalMedia>, call: String, phone: String)
    fun updateAudio(greetingEntity: GreetingEntity)
    fun videoCardStatus(targetId: String)
    fun videoContact(context: Context, client: ClientEntity)
    fun videoInteraction(shortId: String, type: Int, comment: String)
    fun viewWechat()
    // PersonalNewDetailActivity calls it by this name
    fun deleteCircle(friendCircleId: String) = deleteMoment(friendCircleId)
}
