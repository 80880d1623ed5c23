package com.pridedex.interfaces.entities

import java.io.Serializable

/**
 * needEndCall starts at 0, which does not ask for the call to end.
 */
class ViolationEntity : Serializable {
    var message: String = ""
    var duration: Int = 0
    /** 1: the running call must be ended. */
    var needEndCall: Int = 0
}
