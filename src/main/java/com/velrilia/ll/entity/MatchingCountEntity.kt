/*
 * Holds a status code, an integer count in data, and a message.
 */
package com.velrilia.ll.entity

class MatchingCountEntity {

    var code: Int = 0
    var data: Int = 0
    var message: String? = null
}
