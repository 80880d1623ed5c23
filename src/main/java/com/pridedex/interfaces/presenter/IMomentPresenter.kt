/*
 * Presenter contract whose loadMoreMoment takes currentSize before targetId, the reverse of the
 * order in IMomentMorePresenter.
 */
package com.pridedex.interfaces.presenter

import com.pridedex.interfaces.base.IBasePresenter

interface IMomentPresenter : IBasePresenter {
    fun deleteMoment(friendCircleId: String)
    fun loadMoreMoment(currentSize: Int, targetId: String)
    fun refreshMoment(targetId: String)
}
