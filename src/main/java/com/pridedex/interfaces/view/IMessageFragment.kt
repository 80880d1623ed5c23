/*
 * Message tab callbacks: unread count, tab switch and the online client list.
 */
package com.pridedex.interfaces.view

import com.pridedex.interfaces.entities.ClientEntity

interface IMessageFragment {
    fun onUpdateUnread(unread: Int)
    fun onSwitchTab()
    fun responseOnline(list: List<ClientEntity>)
}
