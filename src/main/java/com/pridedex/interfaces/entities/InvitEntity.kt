/*
 * Wraps one avatar string that defaults to empty.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable

class InvitEntity : Serializable {
    var avatar: String = ""
}
