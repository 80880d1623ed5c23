/*
 * Single no-argument hang-up callback for the countdown popup.
 */
package com.pridedex.interfaces.view

interface ICountDownPopup {
    fun onHangUp()
}
