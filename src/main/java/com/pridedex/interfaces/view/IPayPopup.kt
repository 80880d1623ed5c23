/*
 * Pay popup callbacks: toast, payment start with PayEntity, payment error, info update, goods list
 * and settings result.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.entities.DiamondGoodsBean
import com.pridedex.interfaces.entities.PayEntity
import com.pridedex.interfaces.entities.SettingsResponse

interface IPayPopup {
    fun toast(message: String)
    fun onStartPay(pay: PayEntity)
    fun onPayError(message: String)
    fun onInfoUpdated()
    /**
     * Unlike IChargeActivity, goodList arrives without a position.
     */
    fun onGoodsChanged(goodList: List<DiamondGoodsBean>)
    fun onSettingsResponse(success: Boolean, settings: SettingsResponse?, message: String)
}
