/*
 * Holds one page number and a mutable list of ClientEntity, empty by default.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable

class SuggestListInfoEntity : Serializable {
    var page: Int = 0
    var list: MutableList<ClientEntity> = mutableListOf()
}
