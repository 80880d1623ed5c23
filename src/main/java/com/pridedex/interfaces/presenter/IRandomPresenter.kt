/*
 * Presenter contract with argument-free startMatching, stopMatching and freeVideo, plus
 * checkConsumption, which takes an id and a string.
 */
package com.pridedex.interfaces.presenter

import com.pridedex.interfaces.base.IBasePresenter

interface IRandomPresenter : IBasePresenter {
    fun stopMatching()
    fun freeVideo()
    fun checkConsumption(id: String, video: String)
    fun startMatching()
}
