/*
 * Presenter contract: withdraw takes an Int pay type, a Float crystal amount, an account and a
 * phone, and requestChargeList takes a type string.
 */
package com.pridedex.interfaces.presenter

import com.pridedex.interfaces.base.IBasePresenter

interface IWithdrawPresenter : IBasePresenter {
    fun withdraw(payType: Int, crystal: Float, account: String, phone: String)
    fun requestChargeList(type: String)
    fun requestSetting()
    fun requestWithdraw()
}
