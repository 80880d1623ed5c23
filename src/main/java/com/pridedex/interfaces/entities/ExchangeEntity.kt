/*
 * Holds one exchange record: time, crystals and diamonds, all kept as nullable strings.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable

class ExchangeEntity : Serializable {
    var time: String? = null
    var crystals: String? = null
    var diamonds: String? = null
}
