/*
 * Extends IBaseView with a signature string callback and an argument-free one.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.base.IBaseView

interface IVoiceSignatureActivity : IBaseView {
    fun onSignatureResponse(signature: String)
    fun onVoiceSignatureResponse()
}
