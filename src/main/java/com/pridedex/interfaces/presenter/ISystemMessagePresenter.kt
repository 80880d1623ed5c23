/*
 * Presenter contract with argument-free clearUnRead and requestSystemList calls.
 */
package com.pridedex.interfaces.presenter

import com.pridedex.interfaces.base.IBasePresenter

interface ISystemMessagePresenter : IBasePresenter {
    fun clearUnRead()
    fun requestSystemList()
}
