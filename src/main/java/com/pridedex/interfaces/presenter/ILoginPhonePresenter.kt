/*
 * Declares presenter operations over a phone number, a code, an invite code and a channel; only
 * login returns a result, a Single<Boolean> that emits one value or an error.
 */
package com.pridedex.interfaces.presenter

import android.content.Context
import com.pridedex.interfaces.base.IBasePresenter
import io.reactivex.Single

interface ILoginPhonePresenter : IBasePresenter {
    fun customerService(context: Context)
    fun getNicknameAndSubmit()
    fun requestCode(phone: String)
    fun login(phone: String, code: String, inviteCode: String, channel: String): Single<Boolean>
}
