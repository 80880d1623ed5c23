/*
 * Random match callbacks: candidate list, matched client, female cost or its error with nullable
 * message, and countdown ticks.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.base.IBaseView
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.entities.FemaleCostEntity

interface IRandomMatchActivity : IBaseView {
    fun onMatchResponse(list: MutableList<ClientEntity>)
    fun onMatchComplete(client: ClientEntity)
    fun onFemaleCost(client: FemaleCostEntity?)
    fun onFemaleCostError(b: Boolean, message: String?)
    /**
     * millisUntilFinished is a Long passed on each tick.
     */
    fun onTick(millisUntilFinished: Long)
}
