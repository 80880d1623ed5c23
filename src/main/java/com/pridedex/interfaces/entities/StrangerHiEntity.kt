/*
 * Holds an int result and a msg text, 0 and empty when unset.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable

class StrangerHiEntity : Serializable {
    var result: Int = 0
    var msg: String = ""
}
