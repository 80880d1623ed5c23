/*
 * Lists contacts, each reduced to a friend id that defaults to empty.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable

class ContactResponse : Serializable {
    var list: MutableList<Contact> = mutableListOf()

    class Contact : Serializable {
        var friend_id: String = ""
    }
}
