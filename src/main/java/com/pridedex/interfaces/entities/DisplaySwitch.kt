package com.pridedex.interfaces.entities

import java.io.Serializable

/**
 * Which payment channels to offer; "Y" shows the channel.
 */
class DisplaySwitch : Serializable {
    /**
     * Defaults to "N", so both channels stay hidden until the response sets "Y".
     */
    var ali: String = "N"
    var wechat: String = "N"
}
