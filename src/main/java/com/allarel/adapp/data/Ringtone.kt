package com.allarel.adapp.data

import androidx.annotation.RawRes
import com.allarel.adapp.ui.util.Formats

/**
 * 一首内置铃声。duration 以秒计，audioRes 指向 res/raw 下的试听音频。
 */
data class Ringtone(
    val id: Int,
    val title: String,
    val artist: String,
    val category: String,
    val duration: Int,
    val heat: Int,
    val tag: String?,
    val mood: Int,
    @RawRes val audioRes: Int,
) {
    /** 收藏与试听用的键，RingtoneData.byKey 可由它找回本项。 */
    val key: String get() = "r$id"

    /** "mm:ss" */
    val durationText: String get() = Formats.duration(duration)
}
