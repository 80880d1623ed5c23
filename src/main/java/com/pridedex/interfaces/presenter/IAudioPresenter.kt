/*
 * Adds a no-argument request call and an update that takes a path string.
 */
package com.pridedex.interfaces.presenter

import com.pridedex.interfaces.base.IBasePresenter

interface IAudioPresenter : IBasePresenter {
    fun requestAudio()
    fun updateAudio(path: String)
}
