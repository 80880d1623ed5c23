/*
 * Adds exchange, which takes the crystal count as a String to be parsed by implementations, plus a
 * withdraw request.
 */
package com.pridedex.interfaces.presenter

import com.pridedex.interfaces.base.IBasePresenter

interface IExchangeCrystalPresenter : IBasePresenter {
    fun exchange(crystalCount: String)
    fun requestWithdraw()
}
