/*
 * Holds nullable code strings, a Float intimacy starting at 0, and status at -1 when unset.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable

class WechatInfoEntity : Serializable {
    var code: String? = null
    var auditCode: String? = null
    var intimacy: Float = 0f
    var status: Int = -1
}
