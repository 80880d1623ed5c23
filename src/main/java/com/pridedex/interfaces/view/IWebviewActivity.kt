/*
 * One argument-free callback, onOffLoading, with no IBaseView supertype.
 */
package com.pridedex.interfaces.view

interface IWebviewActivity {
    fun onOffLoading()
}
