/*
 * Decides where a launch goes: a bottom-anchored consent dialog if consent isn't recorded, the
 * guide if it hasn't been seen, otherwise the main screen. onCreate first makes the window draw
 * under transparent system bars, then branches on PrivacyManager state. The dialog and the guide
 * are reached through delayed posts on a main-thread Handler, while the home screen opens at once.
 * Agreeing records consent and opens the guide; declining closes the whole task. onDestroy clears
 * pending posts and dismisses any showing dialog, so neither outlives the activity.
 */
package com.allarel.adapp.ui.splash

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.allarel.adapp.R
import com.allarel.adapp.databinding.ActivitySplashBinding
import com.allarel.adapp.ui.MainActivity
import com.allarel.adapp.ui.guide.GuideActivity
import com.allarel.adapp.ui.web.WebViewActivity
import com.allarel.adapp.util.PrivacyManager

class SplashActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplashBinding
    /**
     * Posts to the main looper, so delayed navigation runs on the UI thread; pending posts are
     * removed in onDestroy.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Null until the dialog is shown; kept so onDestroy can dismiss a dialog that is still open.
     */
    private var privacyDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ── 全屏 + 透明系统栏，深色系统栏图标 ──────────────────
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        // Content draws behind the transparent bars, so this window background is what shows
        // through them.
        window.setBackgroundDrawableResource(R.color.bg)
        val wic = WindowInsetsControllerCompat(window, window.decorView)
        // A light appearance means dark icons, so they stay readable over a light background.
        wic.isAppearanceLightStatusBars = true      // 深色状态栏图标
        wic.isAppearanceLightNavigationBars = true  // 深色导航栏图标

        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        when {
            // Consent is checked before the guide state. Agreeing in the dialog always leads to
            // the guide, whatever isGuideSeen says.
            !PrivacyManager.isAgreed(this) -> {
                // The 400 ms delay lets the splash layout appear before the dialog; the callback
                // checks the activity state again when it runs.
                handler.postDelayed({ showPrivacyDialog() }, 400L)
            }
            !PrivacyManager.isGuideSeen(this) -> {
                // 尚未看过引导：开场短暂停留后进引导页
                handler.postDelayed({ goGuide() }, 600L)
            }
            else -> {
                // No delay here, so a returning user goes straight to the main screen.
                goHome()
            }
        }
    }

    // ── 隐私合规弹窗 ──────────────────────────────────────────────────────────
    private fun showPrivacyDialog() {
        // A posted callback can run after the activity has started finishing, and a dialog needs a
        // live activity window.
        if (isFinishing || isDestroyed) return

        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogView = layoutInflater.inflate(R.layout.dialog_privacy, null)
        dialog.setContentView(dialogView)
        // Back presses and outside taps can't close it, so only the agree and disagree buttons end
        // the dialog.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        dialog.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setDimAmount(0.6f)
            setGravity(Gravity.BOTTOM)
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }

        // 协议链接
        dialogView.findViewById<TextView>(R.id.tvAgreementLink).setOnClickListener {
            // Opens the document on top of this activity and leaves the dialog in place for when
            // the user returns.
            WebViewActivity.startAsset(
                this,
                "user_agreement.html",
                getString(R.string.privacy_user_agreement)
            )
        }
        dialogView.findViewById<TextView>(R.id.tvPrivacyLink).setOnClickListener {
            WebViewActivity.startAsset(
                this,
                "privacy_policy.html",
                getString(R.string.privacy_policy)
            )
        }

        dialogView.findViewById<TextView>(R.id.btnAgree).setOnClickListener {
            // Consent is saved before navigating, so the next launch skips the dialog.
            PrivacyManager.setAgreed(this)
            dialog.dismiss()
            goGuide()
        }

        dialogView.findViewById<TextView>(R.id.btnDisagree).setOnClickListener {
            dialog.dismiss()
            // finishAffinity closes this activity and those below it in the task;
            // finishAndRemoveTask also takes the task off the recents list.
            finishAffinity()
            finishAndRemoveTask()
        }

        // Stored before show so onDestroy can reach it.
        privacyDialog = dialog
        dialog.show()

        // ── 导航栏底部 Inset 适配：弹窗内容底部留出导航栏空间 ────────────
        val navBars = WindowInsetsCompat.Type.navigationBars()
        // Read after show; if the root has no insets yet, the bottom inset falls back to 0.
        val rootInsets = ViewCompat.getRootWindowInsets(binding.root)
        val bottomInset = rootInsets?.getInsets(navBars)?.bottom ?: 0
        // Replaces the layout's bottom padding with 24 dp plus the navigation bar height; at
        // density 2.75 with a 132 px bar, that is 66 + 132 = 198 px.
        dialogView.setPadding(
            dialogView.paddingLeft,
            dialogView.paddingTop,
            dialogView.paddingRight,
            dp(24) + bottomInset
        )
    }

    /**
     * Truncates toward zero: 24 dp at density 2.625 gives 63.0, so 63 px.
     */
    private fun dp(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

    private fun goGuide() {
        // Reached both from the delayed post and from the agree button, so it checks the state
        // again before starting the guide.
        if (isFinishing || isDestroyed) return
        startActivity(Intent(this, GuideActivity::class.java))
        finish()
    }

    private fun goHome() {
        if (isFinishing || isDestroyed) return
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending showPrivacyDialog or goGuide post so it can't fire after destruction.
        handler.removeCallbacksAndMessages(null)
        privacyDialog?.dismiss()
    }
}
