/*
 * Holds one gift spending record: gift, recipient and status strings, an original diamond count
 * and a creation Date. Only id and the count are non-null; they default to empty and zero.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable
import java.util.Date

class ExpendEntity : Serializable {
    var id: String = ""
    var gift_id: String? = null
    var gift_name: String? = null
    var gift_origin_name: String? = null
    var gift_total: String? = null
    var original_diamond_count: Int = 0
    var recipient_id: String? = null
    var recipient_name: String? = null
    var status: String? = null
    var createdAt: Date? = null
}
