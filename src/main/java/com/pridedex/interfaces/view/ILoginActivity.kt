/*
 * Login callbacks: code request and login results, nickname submission, temporary and visitor
 * tokens, version permission and number, info updates by type for register and normal flows, and a
 * start signal for Wx login.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.base.IBaseView
import com.pridedex.interfaces.entities.LoginEntity
import com.pridedex.interfaces.entities.TemporaryTokenEntity

interface ILoginActivity : IBaseView {
    fun getNicknameAndSubmitResponse(success: Boolean)
    fun loginResponse(message: String)
    fun onAppVersionPermission()
    fun onLoginSuccess(success: Boolean)
    fun onTemporaryToken(temporaryTokenEntity: TemporaryTokenEntity)
    fun onVisitorLoginSuccess(loginEntity: LoginEntity)
    fun requestCodeResponse(success: Boolean, message: String)
    fun updateInfoForRegister(type: Int)
    fun updateInfo(type: Int)
    /**
     * code is the version number as a String rather than an Int.
     */
    fun onAppVersionNumber(code: String)
    fun startWxLogin()
}
