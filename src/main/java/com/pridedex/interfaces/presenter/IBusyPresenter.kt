/*
 * Adds two calls, each keyed by a target id string, returning nothing.
 */
package com.pridedex.interfaces.presenter

import com.pridedex.interfaces.base.IBasePresenter

interface IBusyPresenter : IBasePresenter {
    fun getName(targetId: String)
    fun sendOfflineMessages(targetId: String)
}
