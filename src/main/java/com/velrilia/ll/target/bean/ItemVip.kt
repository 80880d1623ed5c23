/*
 * A price option with a per-day cost and a total cost. Each read of list builds new items, with
 * the first one chosen.
 */
package com.velrilia.ll.target.bean

import com.pridedex.interfaces.entities.DiamondGoodsBean

data class ItemVip(val dayCost: Double, val cost: Double) {
    companion object {
        val list: List<ItemVip>
            get() {
                val item1 = ItemVip(1.06,  500.00)
                item1.isChoose = true
                return listOf(item1, ItemVip(3.87, 1500.00), ItemVip(8.27, 3000.00))
            }
    }

    /**
     * Declared outside the constructor, so equals ignores it.
     */
    var isChoose: Boolean = false

    var diamondGoodsBean: DiamondGoodsBean? = null
}
