/*
 * Extends IBaseView with callbacks taking earning lists, separately for first and further pages,
 * and a nullable earning type with a message.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.base.IBaseView
import com.pridedex.interfaces.entities.EarningEntity
import com.pridedex.interfaces.entities.EarningTypeEntity

interface IRevenueDetailsActivity : IBaseView {
    fun onEarningDetailResponse(earningList: List<EarningEntity>)
    fun onEarningTypeResponse(msg: String, data: EarningTypeEntity?)
    fun onMoreEarningDetailResponse(earningList: List<EarningEntity>)
}
