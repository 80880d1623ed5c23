/*
 * Presenter contract that repeats ISettingNewMessagePresenter's requestSkinSwitch and
 * updateSetting signatures. It adds logout, cancellation and a city switch getter and setter, and
 * the setter takes an Int.
 */
package com.pridedex.interfaces.presenter

import android.content.Context
import com.pridedex.interfaces.base.IBasePresenter

interface ISettingPresenter : IBasePresenter {
    fun customerService(context: Context)
    fun cancellation()
    fun getSettings()
    fun getCitySwitch()
    fun setCitySwitch(value: Int)
    fun requestSkinSetting()
    fun getCertifyStatus()
    fun requestSkinSwitch()
    fun updateSetting(map: Map<String, Boolean>)
    fun logout()
}
