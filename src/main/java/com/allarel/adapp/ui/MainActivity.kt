/*
 * Hosts four tab fragments in one container and switches between them by hiding and showing, not
 * by replacing, so each tab keeps its state. Clicks on the bottom nav, a launch intent's tab extra
 * and the public switch methods all go through switchTo. switchTo adds a tab's fragment only the
 * first time and then caps every other fragment's lifecycle at STARTED. The activity draws edge to
 * edge, and an insets listener pads the bottom nav and pushes the content up by the navigation bar
 * height. Preview playback is stopped on every tab change and when the activity stops.
 */
package com.allarel.adapp.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.allarel.adapp.R
import com.allarel.adapp.databinding.ActivityMainBinding
import com.allarel.adapp.ui.favorites.FavoritesFragment
import com.allarel.adapp.ui.home.HomeFragment
import com.allarel.adapp.ui.home.MineFragment
import com.allarel.adapp.ui.player.PreviewPlayer
import com.allarel.adapp.ui.ringtone.RingtoneFragment

class MainActivity : AppCompatActivity() {

    /**
     * These strings serve both as fragment tags in the FragmentManager and as accepted values of
     * the EXTRA_TAB intent extra.
     */
    companion object {
        const val EXTRA_TAB = "extra_tab"
        const val TAB_HOME = "home"
        const val TAB_RINGTONE = "ringtone"
        const val TAB_FAV = "fav"
        const val TAB_MINE = "mine"
    }

    private lateinit var binding: ActivityMainBinding
    /**
     * Tag of the tab shown last, or null before the first switch; switchTo compares against it to
     * tell a real tab change from a repeated tap.
     */
    private var currentTag: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Content now lays out under the status and navigation bars, which is why the insets
        // listener below has to add the bar heights itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        // 底部导航适配系统导航栏：底部内边距加上导航栏高度
        ViewCompat.setOnApplyWindowInsetsListener(binding.bottomNav) { v, insets ->
            val bottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            // Example: at density 2 with a 48 px navigation bar, the bottom padding is 12 + 48 =
            // 60 px.
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, dp(6) + bottomInset)

            // 内容区底部让出底部导航的高度
            val lp = binding.fragmentContainer.layoutParams as ViewGroup.MarginLayoutParams
            // With the same numbers, the container's bottom margin is 120 + 48 = 168 px.
            lp.bottomMargin = dp(60) + bottomInset
            binding.fragmentContainer.layoutParams = lp
            insets
        }

        // 点击转场
        binding.navHome.setOnClickListener { switchTo(R.id.navHome) }
        binding.navRingtone.setOnClickListener { switchTo(R.id.navRingtone) }
        binding.navFav.setOnClickListener { switchTo(R.id.navFav) }
        binding.navMine.setOnClickListener { switchTo(R.id.navMine) }

        // 恢复状态
        if (savedInstanceState != null) {
            // Fragment恢复后由FragmentManager自动处理
            val visibleFragment = supportFragmentManager.fragments.firstOrNull { !it.isHidden }
            currentTag = visibleFragment?.tag
            renderNav(navIdOf(visibleFragment?.tag))
        } else {
            switchTo(R.id.navHome)
        }

        // 处理启动意图中指定的 Tab
        handleTabExtra(intent)
    }

    /**
     * A null or unknown tag maps to home.
     */
    private fun navIdOf(tag: String?): Int = when (tag) {
        TAB_HOME -> R.id.navHome
        TAB_RINGTONE -> R.id.navRingtone
        TAB_FAV -> R.id.navFav
        TAB_MINE -> R.id.navMine
        else -> R.id.navHome
    }

    private fun handleTabExtra(intent: Intent?) {
        // A missing extra does nothing, and an unrecognised value opens home.
        val extraTab = intent?.getStringExtra(EXTRA_TAB) ?: return
        val target = when (extraTab) {
            TAB_RINGTONE -> R.id.navRingtone
            TAB_FAV -> R.id.navFav
            TAB_MINE -> R.id.navMine
            else -> R.id.navHome
        }
        switchTo(target)
        // 处理后移除该 extra，避免被重复消费
        intent.removeExtra(EXTRA_TAB)
    }

    /**
     * Inverse of navIdOf; any other id maps to home.
     */
    private fun tagOf(itemId: Int): String = when (itemId) {
        R.id.navRingtone -> TAB_RINGTONE
        R.id.navFav -> TAB_FAV
        R.id.navMine -> TAB_MINE
        else -> TAB_HOME
    }

    private fun switchTo(itemId: Int): Fragment {
        val tag = tagOf(itemId)
        val fm = supportFragmentManager
        // Runs an earlier switch still pending (onCreate's home, before EXTRA_TAB's tab), so its
        // fragment is in fm.fragments and gets hidden below.
        fm.executePendingTransactions()
        val tx = fm.beginTransaction()

        // 查找与新建目标Fragment
        var targetFragment = fm.findFragmentByTag(tag)
        // Reusing the fragment found by its tag keeps the tab's state; a new one is added only on
        // the first visit.
        if (targetFragment == null) {
            targetFragment = newFragment(itemId)
            tx.add(R.id.fragmentContainer, targetFragment, tag)
        }

        // 切换 Tab 时停掉之前的预览播放
        if (tag != currentTag) PreviewPlayer.stop()
        currentTag = tag

        // 切换可见性，而不是 replace（销毁重建）
        fm.fragments.forEach { f ->
            if (f !== targetFragment && !f.isHidden) tx.hide(f)
        }
        tx.show(targetFragment)
        // 隐藏的 Tab 只到 STARTED，重新显示时走 onResume，刷新其计数与试听态
        fm.fragments.forEach { f -> if (f !== targetFragment) tx.setMaxLifecycle(f, Lifecycle.State.STARTED) }
        tx.setMaxLifecycle(targetFragment, Lifecycle.State.RESUMED)
        // commit only schedules the transaction; a later switchTo flushes it through
        // executePendingTransactions.
        tx.commit()

        renderNav(itemId)

        // 状态栏图标颜色
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
        return targetFragment
    }

    /**
     * Exactly one item is marked selected for any of the four ids.
     */
    private fun renderNav(itemId: Int) {
        binding.navHome.isSelected = itemId == R.id.navHome
        binding.navRingtone.isSelected = itemId == R.id.navRingtone
        binding.navFav.isSelected = itemId == R.id.navFav
        binding.navMine.isSelected = itemId == R.id.navMine
    }

    private fun newFragment(itemId: Int): Fragment = when (itemId) {
        R.id.navRingtone -> RingtoneFragment()
        R.id.navFav -> FavoritesFragment()
        R.id.navMine -> MineFragment()
        else -> HomeFragment()
    }

    fun switchToHome() {
        switchTo(R.id.navHome)
    }

    fun switchToRingtone() {
        switchTo(R.id.navRingtone)
    }

    // 切到铃声页并筛选分类
    fun openRingtoneCategory(category: String) {
        // The returned fragment may have been created in this call, with its transaction still
        // pending.
        val fragment = switchTo(R.id.navRingtone)
        if (fragment is RingtoneFragment) {
            fragment.selectCategory(category)
        }
    }

    fun switchToFavorites() {
        switchTo(R.id.navFav)
    }

    fun switchToMine() {
        switchTo(R.id.navMine)
    }

    /**
     * The result is truncated toward zero, e.g. 6 dp at density 2.75 gives 16.5, which becomes 16
     * px.
     */
    private fun dp(v: Int): Int = (v * resources.displayMetrics.density).toInt()

    override fun onStop() {
        super.onStop()
        // Preview playback stops whenever the activity stops, whichever tab was showing.
        PreviewPlayer.stop()
    }
}
