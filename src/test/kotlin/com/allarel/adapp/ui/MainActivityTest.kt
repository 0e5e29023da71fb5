/*
 * Tests the bottom bar. Each tab is a fragment tagged with a TAB constant, added once and then
 * hidden or shown, so the same instance survives switching and only one is visible. The EXTRA_TAB
 * extra picks the first tab and is cleared once used, and the selected tab is restored on
 * recreation. PreviewPlayer stops on a switch to a different tab or when the activity stops. A tab
 * shown again redraws its counts and play icons from current state.
 */
package com.allarel.adapp.ui

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allarel.adapp.AppTest
import com.allarel.adapp.R
import com.allarel.adapp.data.RingtoneData
import com.allarel.adapp.ui.favorites.FavoritesFragment
import com.allarel.adapp.ui.home.HomeFragment
import com.allarel.adapp.ui.home.MineFragment
import com.allarel.adapp.ui.player.PreviewPlayer
import com.allarel.adapp.ui.ringtone.RingtoneFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The bottom bar and its tabs. */
class MainActivityTest : AppTest() {

    /**
     * Lists the tags of every fragment not hidden; a list of one proves the others are hidden, not
     * just covered.
     */
    private fun MainActivity.visibleTags() =
        supportFragmentManager.fragments.filter { !it.isHidden }.map { it.tag }

    @Test
    fun bottomBarSwitchesTabsAndKeepsEachFragment() {
        val main = startMain()
        assertEquals(listOf(MainActivity.TAB_HOME), main.visibleTags())
        // The selected nav view carries isSelected, which these checks read as the bar's
        // highlight.
        assertTrue(main.findViewById<android.view.View>(R.id.navHome).isSelected)
        val home = main.fragment(MainActivity.TAB_HOME)

        main.click(R.id.navRingtone)
        assertTrue(main.fragment(MainActivity.TAB_RINGTONE) is RingtoneFragment)
        main.click(R.id.navFav)
        assertTrue(main.fragment(MainActivity.TAB_FAV) is FavoritesFragment)
        main.click(R.id.navMine)
        assertTrue(main.fragment(MainActivity.TAB_MINE) is MineFragment)
        assertEquals(listOf(MainActivity.TAB_MINE), main.visibleTags())
        assertTrue(main.findViewById<android.view.View>(R.id.navMine).isSelected)
        assertFalse(main.findViewById<android.view.View>(R.id.navHome).isSelected)

        main.click(R.id.navHome)
        // assertSame proves the home fragment was hidden and shown again, not replaced.
        assertSame(home, main.fragment(MainActivity.TAB_HOME))
        assertTrue(home is HomeFragment)
        assertEquals(listOf(MainActivity.TAB_HOME), main.visibleTags())
    }

    @Test
    fun tabExtraOpensThatTab() {
        val intent = Intent(app, MainActivity::class.java).putExtra(MainActivity.EXTRA_TAB, MainActivity.TAB_FAV)
        val main = start(MainActivity::class.java, intent)
        assertEquals(listOf(MainActivity.TAB_FAV), main.visibleTags())
        assertTrue(main.findViewById<android.view.View>(R.id.navFav).isSelected)
        // The extra is cleared from the activity's intent once applied.
        assertNull(main.intent.getStringExtra(MainActivity.EXTRA_TAB))
    }

    @Test
    fun selectedTabSurvivesRecreation() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().click(R.id.navMine)
        // recreate runs the full destroy-and-create cycle with saved state, so the Mine tab must
        // come back from that state.
        controller.recreate()
        idle()
        val main = controller.get()
        assertEquals(listOf(MainActivity.TAB_MINE), main.visibleTags())
        assertTrue(main.findViewById<android.view.View>(R.id.navMine).isSelected)
        assertFalse(main.findViewById<android.view.View>(R.id.navHome).isSelected)
    }

    @Test
    fun previewStopsOnTabChangeButNotOnTheSameTab() {
        val main = startMain()
        val item = RingtoneData.ITEMS[0]
        // The preview is started directly on the player, so this check depends on no row.
        PreviewPlayer.toggle(main, item.key, item.audioRes)
        // Pressing the tab already shown keeps the preview playing.
        main.click(R.id.navHome)
        assertEquals(item.key, PreviewPlayer.playingKey)
        main.click(R.id.navRingtone)
        assertNull(PreviewPlayer.playingKey)
    }

    @Test
    fun previewStopsWhenTheActivityStops() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val item = RingtoneData.ITEMS[0]
        PreviewPlayer.toggle(controller.get(), item.key, item.audioRes)
        assertEquals(item.key, PreviewPlayer.playingKey)
        // Pause and then stop, as when the app leaves the screen; the preview has ended by the
        // stop.
        controller.pause().stop()
        assertNull(PreviewPlayer.playingKey)
    }

    @Test
    fun aTabShownAgainRerendersItsCountsAndPlayIcons() {
        val main = startMain()
        main.click(R.id.navMine)
        val mine = main.fragment(MainActivity.TAB_MINE).requireView()
        // A fresh install shows 0 favourites.
        assertEquals("0", mine.findViewById<TextView>(R.id.tvStatFav).text.toString())

        main.click(R.id.navRingtone)
        val rows = main.fragment(MainActivity.TAB_RINGTONE).requireView().findViewById<RecyclerView>(R.id.rvList)
        rows.row(0).click(R.id.btnFav)
        rows.row(1).click(R.id.btnFav)
        main.click(R.id.navMine)
        // The same view object now reads 2, so the hidden fragment refreshed its count when shown
        // again.
        assertEquals("2", mine.findViewById<TextView>(R.id.tvStatFav).text.toString())

        main.click(R.id.navRingtone)
        rows.row(1).click(R.id.iconPlay)
        main.click(R.id.navHome)
        main.click(R.id.navRingtone)
        // The tab change stopped the preview, so on return row 1's icon must go back to play once
        // the list rebinds.
        waitUntil {
            shadowOf(rows.row(1).findViewById<ImageView>(R.id.iconPlay).drawable).createdFromResId == R.drawable.ic_play
        }
    }
}
