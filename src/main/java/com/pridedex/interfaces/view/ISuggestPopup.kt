/*
 * Takes a changed mutable client list and a non-null toast message.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.entities.ClientEntity

interface ISuggestPopup {
    fun onSuggestListChanged(clients: MutableList<ClientEntity>)
    fun toast(message: String)
}
