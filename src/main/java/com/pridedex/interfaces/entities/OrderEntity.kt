/*
 * Holds an order id, its amount and a server type string.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable

class OrderEntity : Serializable {
    var id: String = ""
    /** In cents. */
    var amount: Int = 0
    var server_type: String = ""
}
