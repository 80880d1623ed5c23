/*
 * Contract over call rooms identified by rcRoomId strings. The disconnect calls take an endType
 * string, and the activeDisconnect calls take a facelessReport flag.
 */
package com.pridedex.interfaces.support

interface IConversationSupport {
    fun disconnectAudio(rcRoomId: String, endType: String)
    fun disconnectVideo(rcRoomId: String, endType: String)
    fun startAudio(targetId: String, rcRoomId: String, sessionId: String)
    fun startVideo(targetId: String, rcRoomId: String, sessionId: String)
    fun activeDisconnectAudio(rcRoomId: String, facelessReport: Boolean)
    fun activeDisconnectVideo(rcRoomId: String, facelessReport: Boolean)
    /**
     * createRoom takes a target id, a room id, a type string and an isRandomChat flag.
     */
    fun createRoom(targetId: String, rcRoomId: String, type: String, isRandomChat: Boolean)
}
