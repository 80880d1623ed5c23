/*
 * Holds a status code, a message and a string data value.
 */
package com.velrilia.ll.entity

class NewModelLogEntity {

    var code: Int = 0
    var message: String? = null
    var data: String? = null
}
