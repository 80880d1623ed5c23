/*
 * Presenter contract with two argument-free calls, getSettings and updateSystemUser, both
 * returning nothing.
 */
package com.pridedex.interfaces.presenter

import com.pridedex.interfaces.base.IBasePresenter

interface IMessagePresenter : IBasePresenter {
    fun getSettings()
    fun updateSystemUser()
}
