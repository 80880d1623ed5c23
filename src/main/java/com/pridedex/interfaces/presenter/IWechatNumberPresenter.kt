/*
 * Presenter contract whose submitWechatSettings takes one string, unlike ISetWechatPresenter's
 * two-argument version.
 */
package com.pridedex.interfaces.presenter

import com.pridedex.interfaces.base.IBasePresenter

interface IWechatNumberPresenter : IBasePresenter {
    fun submitWechatSettings(wechat: String)
}
