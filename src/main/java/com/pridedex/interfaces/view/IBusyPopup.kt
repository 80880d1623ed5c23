/*
 * Two nullable results: a nickname string and a Boolean offline flag.
 */
package com.pridedex.interfaces.view

interface IBusyPopup {
    fun onResponseName(nickname: String?)
    fun onResponseOffline(data: Boolean?)
}
