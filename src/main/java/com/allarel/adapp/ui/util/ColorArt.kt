/*
 * Maps a mood integer to one of eight two-color pairs and builds drawables from that pair. The
 * index is taken with floorMod, so any int, negatives included, wraps into range: mood -1 gives
 * index 7 and mood 9 gives index 1. cover draws the pair as a diagonal gradient, while tile blends
 * the pair's first color toward white to make a pale background with a stroke.
 */
package com.allarel.adapp.ui.util

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.graphics.ColorUtils

/**
 * 封面配色：按 mood 取一组渐变色，用于铃声封面渐变等。
 */
object ColorArt {
    /**
     * Returns a float in pixels; tile truncates it to an int for the stroke width.
     */
    fun dp(context: Context, value: Float): Float = value * context.resources.displayMetrics.density

    // [渐变起点, 渐变终点]
    private val COVERS = arrayOf(
        intArrayOf(0xFF3B4A5A.toInt(), 0xFF101820.toInt()),
        intArrayOf(0xFF8A5A44.toInt(), 0xFF2E1A12.toInt()),
        intArrayOf(0xFF5A6B4E.toInt(), 0xFF1E2618.toInt()),
        intArrayOf(0xFF6B4A5E.toInt(), 0xFF261621.toInt()),
        intArrayOf(0xFFA08560.toInt(), 0xFF3A2C16.toInt()),
        intArrayOf(0xFF4E5A66.toInt(), 0xFF161D24.toInt()),
        intArrayOf(0xFF55604A.toInt(), 0xFF232B1C.toInt()),
        intArrayOf(0xFF8C6248.toInt(), 0xFF2B1A11.toInt())
    )

    /**
     * tone returns a pair's first (gradient start) color, and toneText returns its second
     * (gradient end) color.
     */
    fun tone(mood: Int): Int = COVERS[Math.floorMod(mood, COVERS.size)][0]
    fun toneText(mood: Int): Int = COVERS[Math.floorMod(mood, COVERS.size)][1]

    /** 渐变封面（左上到右下，用于铃声封面） */
    fun cover(context: Context, mood: Int, radiusDp: Float = 16f): GradientDrawable {
        // Both colors of the pair become the gradient stops, running from top-left to
        // bottom-right.
        val c = COVERS[Math.floorMod(mood, COVERS.size)]
        return GradientDrawable(GradientDrawable.Orientation.TL_BR, c).apply {
            cornerRadius = dp(context, radiusDp)
        }
    }

    /** 柔和色块：以 [mood] 的主色与白色混合得到的浅色底，带细描边 */
    fun tile(context: Context, mood: Int, radiusDp: Float = 16f): GradientDrawable {
        val base = tone(mood)
        // The ratios are the share of white: 0.94 at the top and 0.97 at the bottom, so the top is
        // slightly more tinted, and the stroke at 0.86 is tinted more than either.
        return GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(ColorUtils.blendARGB(base, 0xFFFFFFFF.toInt(), 0.94f),
                       ColorUtils.blendARGB(base, 0xFFFFFFFF.toInt(), 0.97f))
        ).apply {
            cornerRadius = dp(context, radiusDp)
            setStroke(dp(context, 1f).toInt(), ColorUtils.blendARGB(base, 0xFFFFFFFF.toInt(), 0.86f))
        }
    }

    fun applyCover(view: View, mood: Int, radiusDp: Float = 16f) {
        view.background = cover(view.context, mood, radiusDp)
        // Clips the view's drawing to the rounded outline of the new background.
        view.clipToOutline = true
    }
}
