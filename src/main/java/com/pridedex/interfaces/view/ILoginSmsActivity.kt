/*
 * SMS login callbacks: login outcome, response and code-request messages, nickname submission and
 * info update by type.
 */
package com.pridedex.interfaces.view

interface ILoginSmsActivity {
    fun onLoginSmsSuccess(isSuccess: Boolean)
    fun loginSmsResponse(message: String)
    fun requestLoginSmsResponse(success: Boolean, message: String)
    fun getNicknameAndSubmitResponse(success: Boolean)
    fun updateInfo(type: Int)
}
