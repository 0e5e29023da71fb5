/*
 * Stores only the key of the last ringtone set as the phone ringtone in LibraryStore's
 * preferences, and resolves it through RingtoneData on every read.
 */
package com.allarel.adapp.data

import android.content.Context

/**
 * 当前铃声：详情页设为来电铃声后记录的那一首，与收藏同存于 [LibraryStore]。
 */
object ActiveState {

    private const val KEY_ACTIVE = "active_ringtone"

    /** 每次都从存储读取；未设置或已清空时为 null。 */
    fun ringtone(context: Context): Ringtone? =
        LibraryStore.prefs(context).getString(KEY_ACTIVE, null)?.let { RingtoneData.byKey(it) }

    fun record(context: Context, item: Ringtone) {
        LibraryStore.prefs(context).edit().putString(KEY_ACTIVE, item.key).apply()
    }
}
