/*
 * Presenter contract with one login call taking a phone and a password and returning nothing.
 */
package com.pridedex.interfaces.presenter

import com.pridedex.interfaces.base.IBasePresenter

interface ILoginPwdPresenter : IBasePresenter {
    fun login(phone: String, pwd: String)
}
