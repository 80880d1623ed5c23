/*
 * Only getAvatarUrl returns a value, mapping a url String to a String synchronously. The other
 * seven calls return nothing, and loadBanner takes an Int type.
 */
package com.pridedex.interfaces.presenter

import com.pridedex.interfaces.base.IBasePresenter

interface IHomePresenter : IBasePresenter {
    fun freeVideo()
    fun getAvatarUrl(url: String): String
    fun getGiftsPopup()
    fun getNewFunctionConfig()
    fun getSettings()
    fun getTaskState()
    fun loadBanner(type: Int)
    fun valentineCheckEnable()
}
