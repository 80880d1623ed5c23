/*
 * Holds a voice string plus an int duration and an int status, defaulting to empty and 0.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable

class VoiceAuditEntity : Serializable {
    var voice: String = ""
    var duration: Int = 0
    var status: Int = 0
}
