package com.pridedex.interfaces.entities

import java.io.Serializable

/**
 * Every parameter has a default, so the JVM class also gets a no-argument constructor.
 */
class GiftEntity(
    var id: String = "",
    var diamond_count: Int = 0,
    var gift_name: String = "",
    var gift_img: String? = null,
    var gift_ae: String? = null,
    var total: Int = 0,
    var sender: String? = null,
    var hasSubscript: Boolean = false,
    var subscriptBackground: String = "",
    var subscriptValue: String? = null,
    /** 1 while the gift is the selected one in the picker. */
    var gifids: Int = 0
) : Serializable
