/*
 * Contract of calls that return nothing, keyed by room ids or local file paths. rechargeResult
 * takes a RechargeResultEntity, and plugin takes an accessibility flag.
 */
package com.pridedex.interfaces.support

import com.pridedex.interfaces.entities.RechargeResultEntity

interface IReportSupport {
    fun callLog(rcRoomId: String, callLog: String)
    fun chatroomStatus(action: String)
    fun communicationFaceless(roomId: String)
    fun getCallLog()
    fun plugin(isEnableAccessibility: Boolean)
    fun rcVoiceAndVideoLog(roomId: String, localPath: String)
    fun rechargeResult(rechargeResultEntity: RechargeResultEntity)
    fun uploadLog(localPath: String)
}
