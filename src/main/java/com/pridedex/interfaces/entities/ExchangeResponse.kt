/*
 * Pairs a page number with that page's exchange records, and the list starts empty.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable

class ExchangeResponse : Serializable {
    var page: Int = 0
    var list: MutableList<ExchangeEntity> = mutableListOf()
}
