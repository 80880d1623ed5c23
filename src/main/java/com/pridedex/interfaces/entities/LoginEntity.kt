package com.pridedex.interfaces.entities

import java.io.Serializable

class LoginEntity : Serializable {
    var token: String = ""
    var rongyunToken: String = ""
    /** True when this login created the account. */
    var registration: Boolean = false
    /**
     * Starts as a fresh User, so it is never null before assignment.
     */
    var user: User = User()
}
