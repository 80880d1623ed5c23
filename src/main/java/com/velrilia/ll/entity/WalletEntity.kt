/*
 * Holds a status code, a message and untyped data.
 */
package com.velrilia.ll.entity

class WalletEntity {

    var code: Int = 0
    var message: String? = null
    var data: Any? = null
}
