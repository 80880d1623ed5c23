/*
 * Pairs a user id with an integer online status, which is zero by default.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable

class OnlineStatusEntity : Serializable {
    var id: String = ""
    var online_status: Int = 0
}
