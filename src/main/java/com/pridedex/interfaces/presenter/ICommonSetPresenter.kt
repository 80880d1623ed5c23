/*
 * Adds a settings request and a client update taking a mutable String-to-Boolean map.
 */
package com.pridedex.interfaces.presenter

import com.pridedex.interfaces.base.IBasePresenter

interface ICommonSetPresenter : IBasePresenter {
    fun requestSetting()
    fun updateClient(map: MutableMap<String, Boolean>)
}
