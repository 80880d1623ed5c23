/*
 * Presenter contract that takes a nullable IWelcomeActivity in both onCreate and onDestroy. Its
 * getSettingsMult takes a read-only List, where IMainPresenter's takes a MutableList.
 */
package com.pridedex.interfaces.presenter

import com.pridedex.interfaces.base.IBasePresenter
import com.pridedex.interfaces.view.IWelcomeActivity

interface ISplashPresenter : IBasePresenter {
    fun getSettingsMult(index: Int, domains: List<String>)
    fun getSplashLoginInfo()
    fun onCreate(view: IWelcomeActivity?)
    fun onDestroy(view: IWelcomeActivity?)
    fun requestSettings()
}
