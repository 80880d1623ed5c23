/*
 * Expend list callbacks for the list and more-list, both taking a MutableList of entries.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.base.IBaseView
import com.pridedex.interfaces.entities.ExpendEntity

interface IExpendListActivity : IBaseView {
    fun onListResponse(list: MutableList<ExpendEntity>)
    fun onMoreListResponse(list: MutableList<ExpendEntity>)
}
