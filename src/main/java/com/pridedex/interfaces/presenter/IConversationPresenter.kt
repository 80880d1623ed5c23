/*
 * Declares twenty-two conversation calls, almost all of which take a target id string and return
 * nothing. onCreate receives the view as a nullable IConversationActivity, and setRemarksName
 * accepts a null name, so implementations must handle both nulls. submitReport takes LocalMedia
 * items from the picture library together with call and phone strings, and addFriend and like take
 * a whole ClientEntity rather than an id.
 */
package com.pridedex.interfaces.presenter

import android.content.Context
import com.luck.picture.lib.entity.LocalMedia
import com.pridedex.interfaces.base.IBasePresenter
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.view.IConversationActivity

interface IConversationPresenter : IBasePresenter {
    fun onCreate(view: IConversationActivity?)
    fun submitReport(targetId: String, content: String, mediaList: List<LocalMedia>, call: String, phone: String)
    fun getTargetClient(targetId: String)
    fun getTips(targetId: String)
    fun checkFriend(targetId: String)
    fun addBlackList(targetId: String)
    fun addFriend(targetClient: ClientEntity, content: String)
    fun setRemarksName(remarksName: String?, targetId: String)
    fun removeBlacklist(targetId: String)
    fun joinBlacklist(targetId: String)
    fun getIntimacy(targetId: String)
    fun getRelation(targetId: String)
    fun checkConsumption(targetId: String, text: String)
    fun getClose(targetId: String)
    fun getWechatStatus(targetId: String)
    fun getSettings()
    fun getFriendshipDeclaration()
    fun getShortVideo(targetId: String)
    fun smsContact(requireContext: Context, nextTargetId: String)
    fun valentineCheckEnable()
    fun getAvatarFrame()
    fun like(targetClient: ClientEntity)
}
