/*
 * Presenter contract: getWechatInfo takes nothing, and submitWechatSettings takes an Int intimacy
 * and a code string.
 */
package com.pridedex.interfaces.presenter

import com.pridedex.interfaces.base.IBasePresenter

interface ISetWechatPresenter : IBasePresenter {
    fun getWechatInfo()
    fun submitWechatSettings(intimacy: Int, code: String)
}
