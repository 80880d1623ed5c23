package com.pridedex.interfaces.entities

import java.io.Serializable

/**
 * Reply of publishing a marriage-seeking notice, parsed by the caller from the raw response.
 */
class SeekingInfoEntity : Serializable {
    /**
     * Stays -1 unless set, so an unfilled reply differs from one that carries code 0.
     */
    var code: Int = -1
    var message: String? = null
}
