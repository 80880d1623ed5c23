/*
 * Timing helpers: one formats seconds as mm:ss text, and the other builds a cold Flow that counts
 * remaining seconds down and maps each value through a callback on the main dispatcher.
 */
package com.velrilia.ll.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

object CountDownUtils {

    /**
     * 将秒转换为 00:00
     * @param seconds Long
     * @return String
     */
    fun convertSeconds(seconds: Long): String {
        // Only the part below one hour is kept, so 125 gives minutes 2 and seconds 5, which is
        // 02:05.
        val hours = seconds % 3600
        val minutes = hours / 60
        val remainingSeconds = seconds % 60

        val newSeconds = when {
            minutes > 0 -> {
                String.format("%02d:%02d", minutes, remainingSeconds)
            }

            else -> {
                String.format("00:%02d", remainingSeconds)
            }
        }
        return newSeconds
    }


    /**
     *
     * @param duration Long 需要总间隔的秒数
     * @param interval Long  每隔多少秒调用一次回调
     * @return Flow<T>
     */
    fun <T> countdown(duration: Long, interval: Long, onCountdown: suspend (Long) -> T): Flow<T> {

        // With duration 10 and interval 3, onStart sends 10 at once without the delay, then 7, 4
        // and 1 each follow a 3 s wait; interval must be positive or step throws.
        return flow {
            for (time in (duration - interval) downTo 0 step interval) {
                emit(time)
            }
        }.onEach {
            delay(interval * 1000)
        }.onStart {
            emit(duration)
        }.map {
            onCountdown(it)
        }.flowOn(Dispatchers.Main)

    }


}
