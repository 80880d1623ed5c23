/*
 * Single completion callback with a success flag and message.
 */
package com.pridedex.interfaces.view

interface IIdCardCertifyActivity {
    fun onComplete(success: Boolean, message: String)
}
