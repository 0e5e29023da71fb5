/*
 * Turns numbers into display strings: seconds as zero-padded minutes and seconds, with negatives
 * clamped to zero and minutes uncapped, so 3725 gives "62:05".
 */
package com.allarel.adapp.ui.util

object Formats {
    /** 秒 → "mm:ss" */
    fun duration(seconds: Int): String =
        String.format("%02d:%02d", seconds.coerceAtLeast(0) / 60, seconds.coerceAtLeast(0) % 60)

    /** 热度值原样转为字符串 */
    fun heat(heat: Int): String = heat.toString()
}
