/*
 * Pairs a page number with that page's follow entries, and the list starts empty.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable

class LikeResponse : Serializable {
    var page: Int = 0
    var list: MutableList<LikeEntity> = mutableListOf()
}
