/*
 * One message with nullable content text and a nullable creation Date.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable
import java.util.Date

class SystemMessage : Serializable {
    var content: String? = null
    var createdAt: Date? = null
}
