package com.velrilia.ll.utils

/**
 * The products are Long, so large counts don't overflow. cdTime is inclusive (5 minutes = 300,000
 * ms), judgmentDate is strict.
 */
object DateUtils {

    /**
     * Whether a cool-down of [minutes] has passed between [start] and [end] (milliseconds).
     */
    @JvmStatic
    fun cdTime(start: Long, end: Long, minutes: Int): Boolean = end - start >= minutes * 60_000L

    /**
     * Whether more than [hours] have passed since [time] (milliseconds).
     */
    @JvmStatic
    fun judgmentDate(time: Long, hours: Int): Boolean = System.currentTimeMillis() - time > hours * 3_600_000L
}
