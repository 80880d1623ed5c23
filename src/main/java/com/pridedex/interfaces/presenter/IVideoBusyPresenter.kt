/*
 * Presenter contract whose four calls each take a nullable target id and return nothing.
 */
package com.pridedex.interfaces.presenter

import com.pridedex.interfaces.base.IBasePresenter

interface IVideoBusyPresenter : IBasePresenter {
    fun sendVirtualHangUp(targetId: String?)
    fun getName(targetId: String?)
    fun getCharge(targetId: String?)
    fun getShortVideo(targetId: String?)
}
