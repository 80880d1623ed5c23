/*
 * Exchange list callbacks for the list and more-list, each taking a nullable ExchangeResponse.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.base.IBaseView
import com.pridedex.interfaces.entities.ExchangeResponse

interface IExchangeCrystalListActivity : IBaseView {
    fun onMoreExchangeList(data: ExchangeResponse?)
    fun onExchangeList(response: ExchangeResponse?)
}
