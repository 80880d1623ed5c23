/*
 * Presenter contract whose withdrawal takes an Int type, a Float crystal amount and four strings.
 * The other calls take no arguments, except customerService, which takes a Context.
 */
package com.pridedex.interfaces.presenter

import android.content.Context
import com.pridedex.interfaces.base.IBasePresenter

interface IWithdrawMorePresenter : IBasePresenter {
    fun requestSetting()
    fun requestWithdraw()
    fun getCardInformation()
    fun withdrawal(type: Int, crystal: Float, account: String, phone: String, name: String, nameId: String)
    fun customerService(context: Context)
}
