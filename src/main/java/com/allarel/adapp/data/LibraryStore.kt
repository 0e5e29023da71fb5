/*
 * Keeps favorites as one comma-joined string of ringtone keys in a private preferences file that
 * ActiveState also writes, so clearAll wipes both. Every read splits that string afresh, and
 * toggleFavorite rewrites it whole.
 */
package com.allarel.adapp.data

import android.content.Context
import android.content.SharedPreferences

/**
 * 本机资料库：收藏（按铃声 key，最新收藏在前）与当前铃声记录，保存在 SharedPreferences。
 */
object LibraryStore {

    private const val PREFS = "library"
    private const val KEY_FAVORITES = "favorites"

    internal fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private fun keys(context: Context): List<String> =
        prefs(context).getString(KEY_FAVORITES, "")!!.split(',').filter { it.isNotEmpty() }

    fun isFavorite(context: Context, key: String): Boolean = key in keys(context)

    /** 切换收藏，返回切换后的状态。 */
    fun toggleFavorite(context: Context, key: String): Boolean {
        val keys = keys(context).toMutableList()
        // remove returns true when the key was stored, so the new state is its negation; e.g. with
        // "r3,r1" stored, toggling r3 leaves "r1" and toggling r5 gives "r5,r3,r1".
        val nowFavorite = !keys.remove(key)
        if (nowFavorite) keys.add(0, key)
        prefs(context).edit().putString(KEY_FAVORITES, keys.joinToString(",")).apply()
        return nowFavorite
    }

    /** 收藏的铃声；找不到的 key 不列出。 */
    fun favorites(context: Context): List<Ringtone> = keys(context).mapNotNull { RingtoneData.byKey(it) }

    fun favoriteCount(context: Context): Int = favorites(context).size

    fun clearFavorites(context: Context) {
        prefs(context).edit().remove(KEY_FAVORITES).apply()
    }

    /** 清空本机数据：收藏与当前铃声记录。 */
    fun clearAll(context: Context) {
        prefs(context).edit().clear().apply()
    }
}
