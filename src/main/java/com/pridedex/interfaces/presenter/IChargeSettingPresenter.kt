/*
 * Adds two no-argument fetches and an update taking a map of String keys to Int values.
 */
package com.pridedex.interfaces.presenter

import com.pridedex.interfaces.base.IBasePresenter

interface IChargeSettingPresenter : IBasePresenter {
    fun getSettings()
    fun requestSetting()
    fun updateSetting(map: Map<String, Int>)
}
