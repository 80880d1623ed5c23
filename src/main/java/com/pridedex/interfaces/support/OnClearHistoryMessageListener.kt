/*
 * Callback pair that reports whether clearing a conversation's message history succeeded or
 * failed.
 */
package com.pridedex.interfaces.support

interface OnClearHistoryMessageListener {
    fun onClearHistoryMessageSuccess()
    fun onClearHistoryMessageFailed()
}
