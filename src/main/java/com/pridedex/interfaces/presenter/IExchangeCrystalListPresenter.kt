/*
 * Adds no-argument calls for a list and for loading more of it.
 */
package com.pridedex.interfaces.presenter

import com.pridedex.interfaces.base.IBasePresenter

interface IExchangeCrystalListPresenter : IBasePresenter {
    fun getExchangeCrystalList()
    fun getMoreExchangeCrystalList()
}
