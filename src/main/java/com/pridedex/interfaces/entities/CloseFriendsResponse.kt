/*
 * Pairs a page number with that page's close-friend entries, and the list starts empty.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable

class CloseFriendsResponse : Serializable {
    var page: Int = 0
    var list: MutableList<CloseFriendsEntity> = mutableListOf()
}
