/*
 * Crystal exchange callbacks: a withdraw lookup with nullable entity and message, and an exchange
 * result with a nullable Boolean and message.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.base.IBaseView
import com.pridedex.interfaces.entities.WithdrawEntity

interface IExchangeCrystalActivity : IBaseView {
    fun onResponseWithdraw(b: Boolean, data: WithdrawEntity?, message: String?)
    fun onExchange(data: Boolean?, message: String)
}
