/*
 * Carries a message string and an integer duration, which default to empty and zero.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable

class FaceCheckEntity : Serializable {
    var message: String = ""
    var duration: Int = 0
}
