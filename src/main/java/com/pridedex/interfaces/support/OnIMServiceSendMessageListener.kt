/*
 * Single no-argument callback fired for a message send; it carries no payload or result.
 */
package com.pridedex.interfaces.support

interface OnIMServiceSendMessageListener {
    fun onSendMessage()
}
