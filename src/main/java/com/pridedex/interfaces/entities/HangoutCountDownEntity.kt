/*
 * Carries one integer duration that defaults to zero.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable

class HangoutCountDownEntity : Serializable {
    var duration: Int = 0
}
