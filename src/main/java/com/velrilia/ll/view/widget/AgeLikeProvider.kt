package com.velrilia.ll.view.widget

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider

/**
 * Height range (cm) for the partner search: a lower height, then an upper height not below it.
 * The bounds are those of the profile's height options.
 */
class AgeLikeProvider : LinkageProvider {

    /**
     * 51 values, 150 to 200 cm inclusive.
     */
    private val heights = (MIN_HEIGHT..MAX_HEIGHT).toList()

    override fun thirdLevelVisible(): Boolean = false

    override fun provideFirstData(): List<Int> = heights

    /**
     * Starts at the chosen lower height, so upper ≥ lower; index 10 (160) gives 160..200.
     */
    override fun linkageSecondData(firstIndex: Int): List<Int> =
        heights.subList(firstIndex, heights.size)

    override fun linkageThirdData(firstIndex: Int, secondIndex: Int): List<Int> = emptyList()

    companion object {
        const val MIN_HEIGHT = 150
        const val MAX_HEIGHT = 200
    }
}
