/*
 * Contract whose single call takes an ip, an account, an Int scene and an IRiskCallBack.
 */
package com.pridedex.interfaces.support

interface IRiskSupport {
    fun getRiskControlToken(ip: String, userAccount: String, scene: Int, callBack: IRiskCallBack)
}
