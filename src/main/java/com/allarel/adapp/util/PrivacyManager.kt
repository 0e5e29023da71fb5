/*
 * Keeps two one-way flags, privacy consent and guide seen, in a private SharedPreferences file;
 * the setters only ever write true and nothing here clears them.
 */
package com.allarel.adapp.util

import android.content.Context
import android.content.SharedPreferences

/**
 * 隐私同意与引导页已看过两个标记，保存在本机；新安装时均为 false。
 */
object PrivacyManager {

    private const val PREFS = "privacy"
    private const val KEY_AGREED = "agreed"
    /**
     * The stored key differs from the constant's name; changing this string would make existing
     * installs show the guide again.
     */
    private const val KEY_GUIDE_SEEN = "splash_seen"

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun isAgreed(context: Context): Boolean = prefs(context).getBoolean(KEY_AGREED, false)

    fun setAgreed(context: Context) {
        prefs(context).edit().putBoolean(KEY_AGREED, true).apply()
    }

    fun isGuideSeen(context: Context): Boolean = prefs(context).getBoolean(KEY_GUIDE_SEEN, false)

    fun markGuideSeen(context: Context) {
        prefs(context).edit().putBoolean(KEY_GUIDE_SEEN, true).apply()
    }
}
