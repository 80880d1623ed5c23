/*
 * Wraps one float intimacy value that defaults to zero.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable

class RelationEntity : Serializable {
    var intimacy: Float = 0f
}
