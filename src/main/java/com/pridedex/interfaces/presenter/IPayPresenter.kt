/*
 * Presenter contract in which only loadWallet returns a value, a Float. confirmCharge takes a pay
 * type string and a DiamondGoodsBean.
 */
package com.pridedex.interfaces.presenter

import com.pridedex.interfaces.base.IBasePresenter
import com.pridedex.interfaces.entities.DiamondGoodsBean

interface IPayPresenter : IBasePresenter {
    fun requestSetting()
    fun requestDiamondGood(refresh: Boolean)
    fun refreshClient()
    fun loadWallet(): Float
    fun confirmCharge(payType: String, good: DiamondGoodsBean)
}
