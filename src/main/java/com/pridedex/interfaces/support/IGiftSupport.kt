/*
 * Contract: requestGift takes a refresh flag, and sendGift takes a gift, a recipient id and an Int
 * total.
 */
package com.pridedex.interfaces.support

import com.pridedex.interfaces.entities.GiftEntity

interface IGiftSupport {
    fun requestGift(refresh: Boolean)
    fun sendGift(gift: GiftEntity, recipientId: String, total: Int)
}
