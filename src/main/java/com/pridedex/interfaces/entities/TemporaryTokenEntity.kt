/*
 * Holds a rongyunToken string, empty by default, and a nullable User.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable

class TemporaryTokenEntity : Serializable {
    var rongyunToken: String = ""
    var user: User? = null
}
