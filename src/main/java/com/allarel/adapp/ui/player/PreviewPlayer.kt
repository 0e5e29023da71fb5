/*
 * A process-wide looping audio preview that lets only one item play at a time, identified by a
 * caller-chosen key. toggle stops any current playback, builds a MediaPlayer from a raw resource
 * or a system default sound, and records player and key only after start succeeds. stop clears
 * both fields before releasing, and notifies onStateChanged only when something had been playing.
 * progress, positionMs and durationMs read the live player and return 0 when idle or on error.
 */
package com.allarel.adapp.ui.player

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import androidx.annotation.RawRes

/**
 * 全局单例试听播放器（循环播放），
 * 保证同一时间只有一段铃声在试听。从应用内置 raw 资源播放。
 */
object PreviewPlayer {

    /**
     * Set together with playingKey only after a successful start, and cleared together in stop.
     */
    private var player: MediaPlayer? = null

    /** 当前正在播放的项 key（null 表示未播放）。 */
    var playingKey: String? = null
        private set

    /** 状态变化回调（播放开始/停止）。 */
    var onStateChanged: (() -> Unit)? = null

    fun isPlaying(key: String) = playingKey == key

    /** 试听回退用铃声（无 raw 时）：铃声→通知→闹钟。 */
    private fun fallbackUri() =
        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
            ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)

    /** 切换播放：同一 key 再次调用则停止。[rawResId] 为 0 时回退用系统铃声试听。 */
    fun toggle(context: Context, key: String, @RawRes rawResId: Int = 0) {
        // Toggling the same key turns it off. A different key first stops the current one below.
        if (playingKey == key) {
            stop()
            return
        }
        stop()
        // Holding the application context keeps this singleton from retaining an Activity.
        val app = context.applicationContext
        val mp = MediaPlayer()
        try {
            mp.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            if (rawResId != 0) {
                mp.setDataSource(
                    app,
                    Uri.parse("android.resource://${app.packageName}/$rawResId"),
                )
            } else {
                // If all three defaults are missing, nothing plays and the state stays cleared
                // from the stop above.
                val src = fallbackUri() ?: return
                mp.setDataSource(app, src)
            }
            mp.isLooping = true
            // Synchronous prepare, so the calling thread blocks until the source is ready.
            mp.prepare()
            mp.start()
            player = mp
            playingKey = key
            onStateChanged?.invoke()
        } catch (_: Exception) {
            // On any failure the fields remain null from the earlier stop, so no listener sees a
            // half-started player.
            runCatching { mp.release() }
        }
    }

    /** 当前播放进度 0f..1f（未播放返回 0）。 */
    fun progress(): Float = runCatching {
        val mp = player ?: return 0f
        val dur = mp.duration
        // A duration of 0 or below (unknown) yields 0. For example, 1500ms into 6000ms gives 0.25.
        // Clamping guards position overshooting duration.
        if (dur <= 0) 0f else (mp.currentPosition.toFloat() / dur).coerceIn(0f, 1f)
    }.getOrDefault(0f)

    /** 停止并释放 */
    fun stop() {
        val mp = player
        // Captured before clearing so the callback fires only on a real playing-to-stopped change.
        val hadKey = playingKey != null
        // Cleared before stop/release, so callers see the idle state even if those calls throw.
        player = null
        playingKey = null
        mp?.let {
            runCatching { if (it.isPlaying) it.stop() }
            runCatching { it.release() }
        }
        if (hadKey) onStateChanged?.invoke()
    }

    /** 当前播放毫秒（未播放返回 0） */
    fun positionMs() = runCatching { player?.currentPosition ?: 0 }.getOrDefault(0)
    /** 当前时长毫秒 */
    fun durationMs() = runCatching { player?.duration ?: 0 }.getOrDefault(0)
}
