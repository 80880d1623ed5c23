package com.pridedex.interfaces.entities

import java.io.Serializable
import java.util.Date

class ChargeEntity : Serializable {
    var type: String? = null
    var status: String? = null
    var reference_type: String? = null
    var remark: String? = null
    var amount: Int = 0
    var diamond_count: Float = 0f
    var crystal_count: Float = 0f
    var createdAt: Date? = null
}
