/*
 * Carries a success flag and a message string, which start as false and empty.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable

class CommentBean : Serializable {
    var success: Boolean = false
    var msg: String = ""
}
