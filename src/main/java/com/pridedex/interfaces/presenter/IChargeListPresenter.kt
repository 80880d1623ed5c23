/*
 * Adds initial and load-more charge-list fetches by a type string, plus a no-argument withdraw
 * request.
 */
package com.pridedex.interfaces.presenter

import com.pridedex.interfaces.base.IBasePresenter

interface IChargeListPresenter : IBasePresenter {
    fun loadMoreChargeList(type: String)
    fun requestChargeList(type: String)
    fun requestWithdraw()
}
