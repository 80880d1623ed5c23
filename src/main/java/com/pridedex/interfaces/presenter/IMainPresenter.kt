/*
 * Presenter contract whose calls all return nothing; getSettingsMult takes an Int index together
 * with a mutable list of domain strings.
 */
package com.pridedex.interfaces.presenter

import com.pridedex.interfaces.base.IBasePresenter

interface IMainPresenter : IBasePresenter {
    fun logout()
    fun rongyunConnect(error: String)
    fun uploadLog()
    fun requestSetting()
    fun updateUnRead()
    fun getSettingsMult(index: Int, domains: MutableList<String>)
}
