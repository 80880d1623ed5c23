/*
 * Single no-argument callback for cutting to the message tab.
 */
package com.pridedex.interfaces.view

interface IMessageNewFragment {
    fun onCutMsgTab()
}
