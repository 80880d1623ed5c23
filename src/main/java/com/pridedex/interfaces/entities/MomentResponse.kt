/*
 * Wraps one list of moments that starts empty.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable

class MomentResponse : Serializable {
    var list: MutableList<MomentEntity> = mutableListOf()
}
