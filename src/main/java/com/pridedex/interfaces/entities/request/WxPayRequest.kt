package com.pridedex.interfaces.entities.request

import java.io.Serializable

/**
 * WeChat app-pay parameters as the server returns them for one order.
 */
class WxPayRequest : Serializable {
    var appid: String = ""
    var partnerid: String = ""
    var prepay_id: String = ""
    /**
     * Backticks are needed because package is a Kotlin keyword; the property's name stays package.
     */
    var `package`: String = ""
    var noncestr: String = ""
    var timestamp: String = ""
    var sign: String = ""
}
