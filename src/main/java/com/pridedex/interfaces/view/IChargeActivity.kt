/*
 * Recharge callbacks: agreement and settings results share one shape of success flag, nullable
 * settings and message; goods arrive with a position or fail with a message; payment either starts
 * with a PayEntity or fails with a message.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.entities.DiamondGoodsBean
import com.pridedex.interfaces.entities.PayEntity
import com.pridedex.interfaces.entities.SettingsResponse

interface IChargeActivity {
    fun onAgreementResponse(success: Boolean, settings: SettingsResponse?, message: String)
    fun onSettingsResponse(success: Boolean, settings: SettingsResponse?, message: String)
    /**
     * position is delivered with goodList as a plain Int, so the handler has to check it against
     * goodList.size before indexing.
     */
    fun onGoodsChanged(goodList: List<DiamondGoodsBean>, position: Int)
    fun onGoodsChangedError(message: String)
    fun onInfoUpdated()
    fun onStartPay(payEntity: PayEntity)
    fun onPayError(message: String)
}
