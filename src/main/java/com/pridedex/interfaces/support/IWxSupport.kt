/*
 * Contract where only isWechatInit and isWechatInstall return values, both Boolean.
 */
package com.pridedex.interfaces.support

import android.content.Intent
import com.pridedex.interfaces.entities.PayEntity

interface IWxSupport {
    fun bind()
    fun dgPay(payEntity: PayEntity)
    /**
     * Takes an Android Intent.
     */
    fun handleIntent(intent: Intent)
    fun initService()
    fun login()
    /**
     * The payment calls take either a PayEntity or, for pay, a url string.
     */
    fun openMini(pay: PayEntity)
    fun pay(url: String)
    fun payReq(pay: PayEntity)
    fun register()
    fun isWechatInit(): Boolean
    fun isWechatInstall(): Boolean
}
