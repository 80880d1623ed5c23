/*
 * Pairs a page number with that page's coupons, and the list starts empty.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable

class CouponResponse : Serializable {
    var page: Int = 0
    var list: MutableList<CouponEntity> = mutableListOf()
}
