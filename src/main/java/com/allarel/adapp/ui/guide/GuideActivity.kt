/*
 * Shows a three-page first-run guide in an edge-to-edge window, with one page visible at a time.
 * currentPage is the only state; the next button raises it and render() redraws the pages, step
 * number, dots and button label from it. Pressing next on the last page, or pressing skip, calls
 * goMain, which records the guide as seen and then replaces this screen with MainActivity.
 */
package com.allarel.adapp.ui.guide

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.allarel.adapp.R
import com.allarel.adapp.databinding.ActivityGuideBinding
import com.allarel.adapp.ui.MainActivity
import com.allarel.adapp.util.PrivacyManager

/**
 * 首次使用引导
 * 三页依次切换，完成或跳过后写入已启动标记并进入主界面
 */
class GuideActivity : AppCompatActivity() {

    private lateinit var binding: ActivityGuideBinding
    /**
     * Index shared by pageIds and dotIds; it starts at 0 and only the next button raises it, up to
     * pageIds.size - 1, which is 2.
     */
    private var currentPage = 0

    /**
     * Both arrays are read with the same index in render, so they must keep the same length and
     * order.
     */
    private val pageIds = intArrayOf(R.id.page1, R.id.page2, R.id.page3)
    private val dotIds = intArrayOf(R.id.dot1, R.id.dot2, R.id.dot3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 内容延伸到系统栏底下，系统栏透明
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        // 窗口底色
        window.setBackgroundDrawableResource(R.color.bg)
        WindowInsetsControllerCompat(window, window.decorView).apply {
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
        }
        binding = ActivityGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root by the top and bottom system bar heights so content clears the transparent
        // bars it now draws under.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val sys = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(0, sys.top, 0, sys.bottom)
            insets
        }

        binding.btnNext.setOnClickListener {
            // With three pages, presses on pages 0 and 1 advance; a press on page 2 leaves the
            // guide.
            if (currentPage < pageIds.size - 1) {
                currentPage++
                render()
            } else {
                goMain()
            }
        }
        binding.btnSkip.setOnClickListener { goMain() }

        // First draw, so only page1 shows before any click.
        render()
    }

    private fun render() {
        pageIds.forEachIndexed { i, id ->
            binding.root.findViewById<android.view.View>(id)
                .visibility = if (i == currentPage) android.view.View.VISIBLE else android.view.View.GONE
        }
        // 进度编号 0N
        binding.tvStep.text = "0%d".format(currentPage + 1)
        // 页码点：当前页拉长
        dotIds.forEachIndexed { i, id ->
            val v = binding.root.findViewById<android.view.View>(id)
            val lp = v.layoutParams
            // The active dot is 20dp wide and the others 8dp; at density 2.0 that is 40px against
            // 16px.
            lp.width = if (i == currentPage) dp(20) else dp(8)
            lp.height = dp(8)
            // Reassigning layoutParams makes the view lay out again with the new width.
            v.layoutParams = lp
            v.setBackgroundResource(
                if (i == currentPage) R.drawable.bg_dot_guide_active else R.drawable.bg_dot_guide
            )
        }
        // The label switches on the same last-page test that makes the next button call goMain.
        binding.btnNext.text =
            getString(if (currentPage == pageIds.size - 1) R.string.guide_start else R.string.guide_next)
    }

    private fun goMain() {
        PrivacyManager.markGuideSeen(this)
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the guide, so back from MainActivity does not return here.
        finish()
    }

    /**
     * Truncates toward zero; 8 at density 1.5 gives 12, and 20 at 2.75 gives 55.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()
}
