/*
 * Presenter contract pairing requestSms, which takes a phone, with identifyPhone, which takes a
 * phone and an SMS code.
 */
package com.pridedex.interfaces.presenter

import com.pridedex.interfaces.base.IBasePresenter

interface IPhoneCertifyPresenter : IBasePresenter {
    fun requestSms(phone: String)
    fun identifyPhone(phone: String, smsCode: String)
}
