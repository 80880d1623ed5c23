/*
 * One record with a nullable remark, a Float crystal_count defaulting to 0 and a nullable Date.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable
import java.util.Date

class TotalNotFrozenEntity : Serializable {
    var remark: String? = null
    var crystal_count: Float = 0f
    var createdAt: Date? = null
}
