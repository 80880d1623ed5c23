/*
 * One no-argument callback, onCutMsgTab, with nothing passed.
 */
package com.pridedex.interfaces.view

interface IMessageRecordLogFragment {
    fun onCutMsgTab()
}
