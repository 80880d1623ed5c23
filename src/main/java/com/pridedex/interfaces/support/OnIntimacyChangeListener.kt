/*
 * Pull-style hook: the implementer returns the current intimacy change as a Float whenever asked.
 */
package com.pridedex.interfaces.support

interface OnIntimacyChangeListener {
    fun getIntimacyChange(): Float
}
