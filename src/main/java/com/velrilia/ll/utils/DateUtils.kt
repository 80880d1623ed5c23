package com.velrilia.ll.utils

object DateUtils {

    /**
     * Whether a cool-down of [minutes] has passed between [start] and [end] (milliseconds).
     */
    @JvmStatic
    fun cdTime(start: Long, end: Long, minutes: Int): Boolean = end - start >= minutes * 60_000L
}
