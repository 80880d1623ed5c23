/*
 * Online list callbacks for the list and more-list, both MutableList, plus female cost info.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.base.IBaseView
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.entities.FemaleCostEntity

interface IOnlineActivity : IBaseView {
    fun responseOnline(list: MutableList<ClientEntity>)
    fun responseMoreOnline(list: MutableList<ClientEntity>)
    fun onFemaleCost(cost: FemaleCostEntity)
}
