/*
 * Single result callback that delivers one audio URL string, with no success flag.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.base.IBaseView

interface IAudioActivity : IBaseView {
    fun onAudioResponse(audioUrl: String)
}
