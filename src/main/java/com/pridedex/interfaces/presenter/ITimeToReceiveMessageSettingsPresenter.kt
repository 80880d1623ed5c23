/*
 * Presenter contract with one getPhotoList call taking a target id.
 */
package com.pridedex.interfaces.presenter

import com.pridedex.interfaces.base.IBasePresenter

interface ITimeToReceiveMessageSettingsPresenter : IBasePresenter {
    fun getPhotoList(targetId: String)
}
