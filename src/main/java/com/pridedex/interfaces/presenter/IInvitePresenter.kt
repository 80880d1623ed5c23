/*
 * Adds settings and client refreshes, including a refreshClientMore variant, plus invite URL and
 * list requests.
 */
package com.pridedex.interfaces.presenter

import com.pridedex.interfaces.base.IBasePresenter

interface IInvitePresenter : IBasePresenter {
    fun getSettings()
    fun refreshClient()
    fun refreshClientMore()
    fun requestInviteUrl()
    fun requestInviteList()
}
