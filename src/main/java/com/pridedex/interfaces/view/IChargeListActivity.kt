/*
 * Charge list callbacks: list and more-list share one List<ChargeEntity> signature, and a withdraw
 * result arrives with a success flag, nullable WithdrawEntity and message.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.base.IBaseView
import com.pridedex.interfaces.entities.ChargeEntity
import com.pridedex.interfaces.entities.WithdrawEntity

interface IChargeListActivity : IBaseView {
    fun onListResponse(list: List<ChargeEntity>)
    fun onResponseWithdraw(success: Boolean, withdrawEntity: WithdrawEntity?, message: String)
    fun onMoreListResponse(list: List<ChargeEntity>)
}
