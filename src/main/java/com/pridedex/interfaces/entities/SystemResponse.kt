/*
 * Wraps a mutable list of SystemMessage, empty rather than null by default.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable

class SystemResponse : Serializable {
    var list: MutableList<SystemMessage> = mutableListOf()
}
