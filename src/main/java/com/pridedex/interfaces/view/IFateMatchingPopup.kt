/*
 * Exposes only a toast hook that shows a text message.
 */
package com.pridedex.interfaces.view

interface IFateMatchingPopup {
    fun toast(message: String)
}
