/*
 * Presenter contract with three argument-free calls, all returning nothing.
 */
package com.pridedex.interfaces.presenter

import com.pridedex.interfaces.base.IBasePresenter

interface ITaskCenterPresenter : IBasePresenter {
    fun getCountDown()
    fun getTaskList()
    fun getSettings()
}
