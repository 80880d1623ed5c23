/*
 * Presenter contract whose audio and video calls come in matching pairs. startAudio and startVideo
 * take a target id, a room id and a session id, and the activeDisconnect pair takes a room id and
 * a facelessReport flag. IConversationSupport declares those four with the same signatures.
 */
package com.pridedex.interfaces.presenter

import com.pridedex.interfaces.base.IBasePresenter
import com.pridedex.interfaces.entities.ClientEntity

interface ISingleCallPresenter : IBasePresenter {
    fun startAudio(targetId: String, rcRoomId: String, sessionId: String)
    fun startVideo(targetId: String, rcRoomId: String, sessionId: String)
    fun activeDisconnectAudio(rcRoomId: String, facelessReport: Boolean)
    fun activeDisconnectVideo(rcRoomId: String, facelessReport: Boolean)
    fun checkConsumption(targetId: String, text: String)
    fun freeVideo(targetId: String)
    fun videoPrivacy(targetId: String, rcRoomId: String, status: Int)
    fun requestIsHasVideoAuth(token: String)
    fun getCallDuration(rcRoomId: String)
    fun getClient(targetId: String)
    /**
     * getShortVideo is the only call here that accepts a nullable target id.
     */
    fun getShortVideo(targetId: String?)
    fun like(client: ClientEntity)
}
