/*
 * Presenter contract whose updateSetting takes a map from String keys to Boolean values.
 */
package com.pridedex.interfaces.presenter

import com.pridedex.interfaces.base.IBasePresenter

interface ISettingNewMessagePresenter : IBasePresenter {
    fun requestSkinSwitch()
    fun updateSetting(map: Map<String, Boolean>)
}
