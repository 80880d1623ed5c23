/*
 * Same shape as TotalNotFrozenEntity: remark, Float crystal_count and creation Date.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable
import java.util.Date

class UnfrozenEntity : Serializable {
    var remark: String? = null
    var crystal_count: Float = 0f
    var createdAt: Date? = null
}
