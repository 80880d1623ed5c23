/*
 * Wraps one nullable voice string that stays null until it is set.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable

class FodderEntity : Serializable {
    var voice: String? = null
}
