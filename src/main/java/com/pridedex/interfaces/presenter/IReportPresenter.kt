/*
 * Presenter contract with one submit call taking a target id and a content string.
 */
package com.pridedex.interfaces.presenter

import com.pridedex.interfaces.base.IBasePresenter

interface IReportPresenter : IBasePresenter {
    fun submit(targetId: String, content: String)
}
