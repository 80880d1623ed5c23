/*
 * Contract with three calls that return nothing, each taking only a target id.
 */
package com.pridedex.interfaces.support

interface IMessageSupport {
    fun getOnlineStatus(targetId: String)
    fun getRelation(targetId: String)
    fun getRemarkName(targetId: String)
}
