/*
 * The popup exposes only a toast hook that shows a text message.
 */
package com.pridedex.interfaces.view

interface IAudioPopup {
    fun toast(message: String)
}
