/*
 * Adds no-argument calls for an expend list and for loading more of it.
 */
package com.pridedex.interfaces.presenter

import com.pridedex.interfaces.base.IBasePresenter

interface IExpendListPresenter : IBasePresenter {
    fun requestExpendList()
    fun loadMoreExpendList()
}
