/*
 * Same shape as ISuggestPopup, except that the toast message may be null.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.entities.ClientEntity

interface ITodayFatePopup {
    fun onSuggestListChanged(clients: MutableList<ClientEntity>)
    fun toast(message: String?)
}
