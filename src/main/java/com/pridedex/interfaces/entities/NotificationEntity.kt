package com.pridedex.interfaces.entities

import java.io.Serializable

class NotificationEntity : Serializable {
    /**
     * All three strings may be null; check before display.
     */
    var targetId: String? = null
    var title: String? = null
    var content: String? = null
    /** 0: a text message, shown after the sender's name. */
    var contentType: Int = 0
}
