/*
 * Presenter contract: getSignature, and addVoiceSignature taking a voice string and an Int
 * duration.
 */
package com.pridedex.interfaces.presenter

import com.pridedex.interfaces.base.IBasePresenter

interface IVoiceSignaturePresenter : IBasePresenter {
    fun getSignature()
    fun addVoiceSignature(voice: String, duration: Int)
}
