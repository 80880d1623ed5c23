/*
 * Wraps the list of guard entries, which starts empty.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable

class GuardResponse : Serializable {
    var list: MutableList<GuardEntity> = mutableListOf()
}
