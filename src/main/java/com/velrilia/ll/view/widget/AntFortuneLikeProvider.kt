package com.velrilia.ll.view.widget

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider

/**
 * Age range for the partner search: a lower age, then an upper age not below it.
 */
class AntFortuneLikeProvider : LinkageProvider {

    /**
     * 43 values, ages 18 to 60 inclusive.
     */
    private val ages = (MIN_AGE..MAX_AGE).toList()

    override fun thirdLevelVisible(): Boolean = false

    override fun provideFirstData(): List<Int> = ages

    /**
     * Index 2 (age 20) gives 20..60, so the upper age is never below the lower.
     */
    override fun linkageSecondData(firstIndex: Int): List<Int> = ages.subList(firstIndex, ages.size)

    override fun linkageThirdData(firstIndex: Int, secondIndex: Int): List<Int> = emptyList()

    companion object {
        const val MIN_AGE = 18
        const val MAX_AGE = 60
    }
}
