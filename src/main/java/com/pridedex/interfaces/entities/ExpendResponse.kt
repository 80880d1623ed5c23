/*
 * Pairs a page number with that page's spending records, and the list starts empty.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable

class ExpendResponse : Serializable {
    var page: Int = 0
    var list: MutableList<ExpendEntity> = mutableListOf()
}
