/*
 * Pairs a page number with that page's dislike entries, and the list starts empty.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable

class DislikeResponse : Serializable {
    var page: Int = 0
    var list: MutableList<DislikeItemEntity> = mutableListOf()
}
