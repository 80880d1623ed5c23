/*
 * Mixes void requests with two calls that return values directly. loadWallet gives a Float and
 * loadSignedAvatar a String, so implementations must have both ready synchronously.
 */
package com.pridedex.interfaces.presenter

import com.pridedex.interfaces.base.IBasePresenter
import com.pridedex.interfaces.entities.DiamondGoodsBean

interface IChargePresenter : IBasePresenter {
    fun confirmCharge(payType: String, good: DiamondGoodsBean)
    fun getAgreement()
    fun loadWallet(): Float
    fun requestSetting()
    fun loadSignedAvatar(): String
    fun refreshClient()
    fun requestDiamondGood(refresh: Boolean)
}
