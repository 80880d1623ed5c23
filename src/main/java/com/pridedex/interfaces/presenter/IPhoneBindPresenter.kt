/*
 * Presenter contract: sandCode takes a phone number, and bindPhone takes a phone and a code.
 */
package com.pridedex.interfaces.presenter

import com.pridedex.interfaces.base.IBasePresenter

interface IPhoneBindPresenter : IBasePresenter {
    fun bindPhone(phone: String, code: String)
    fun sandCode(phone: String)
}
