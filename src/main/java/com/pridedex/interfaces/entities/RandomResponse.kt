/*
 * Holds a nullable chat user and a list of users that starts empty.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable

class RandomResponse : Serializable {
    var chatUser: ClientEntity? = null
    var list: MutableList<ClientEntity> = mutableListOf()
}
