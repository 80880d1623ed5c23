/*
 * Contract with a single getDiamondGoods call taking a refresh flag.
 */
package com.pridedex.interfaces.support

interface IDiamondSupport {
    fun getDiamondGoods(refresh: Boolean)
}
