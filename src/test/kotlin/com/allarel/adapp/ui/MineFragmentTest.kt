/*
 * Covers the Mine tab: its three stats, the entries that switch tabs or start activities, the
 * contact notice and the clear-data confirmation. openMine starts MainActivity, switches to Mine
 * and returns both the activity and the tab's root view. That view stays the same object through
 * later tab changes. Stats come from LibraryStore, ActiveState and the catalogue size. Clearing
 * local data must empty both stores and refresh the stats in place.
 */
package com.allarel.adapp.ui

import android.view.View
import android.widget.TextView
import com.allarel.adapp.AppTest
import com.allarel.adapp.R
import com.allarel.adapp.data.ActiveState
import com.allarel.adapp.data.LibraryStore
import com.allarel.adapp.data.RingtoneData
import com.allarel.adapp.ui.about.AboutActivity
import com.allarel.adapp.ui.feedback.FeedbackActivity
import com.allarel.adapp.ui.privacy.PrivacyActivity
import com.allarel.adapp.ui.ringtone.RingtoneDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** The Mine tab, its entries and its dialogs. */
class MineFragmentTest : AppTest() {

    private fun openMine(): Pair<MainActivity, View> {
        val main = startMain()
        main.click(R.id.navMine)
        // requireView throws when the fragment has no view; the click's idle lets the fragment be
        // created first.
        return main to main.fragment(MainActivity.TAB_MINE).requireView()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun View.entry(id: Int): View = findViewById(id)

    /**
     * Pops the next started intent and fails when nothing was started.
     */
    private fun MainActivity.started() = nextStarted()!!.component!!.className

    @Test
    fun showsStatsAndOpensEachEntry() {
        LibraryStore.toggleFavorite(app, "r1")
        LibraryStore.toggleFavorite(app, "r2")
        val (main, mine) = openMine()
        assertEquals("2", mine.text(R.id.tvStatFav))
        // The ringtone stat is 0 until a ringtone is recorded; the library stat is the catalogue's
        // 96 items.
        assertEquals("0", mine.text(R.id.tvStatRingtone))
        assertEquals("96", mine.text(R.id.tvStatLibrary))
        // The favourites entry reuses the home tab's category count format.
        assertEquals(app.getString(R.string.home_cat_count_fmt, 2), mine.entry(R.id.entryFavorites).text(R.id.tvValue))
        assertEquals(app.getString(R.string.mine_current_ringtone_unset), mine.entry(R.id.entryRingtone).text(R.id.tvValue))

        // With no ringtone recorded, this entry switches to the ringtone tab instead of opening a
        // detail screen.
        mine.entry(R.id.entryRingtone).performClick()
        idle()
        assertEquals(MainActivity.TAB_RINGTONE, main.visibleTag())
        // Mine is hidden after the switch, so it is shown again before its next entry is clicked.
        main.click(R.id.navMine)
        mine.entry(R.id.entryFavorites).performClick()
        idle()
        assertEquals(MainActivity.TAB_FAV, main.visibleTag())

        // These entries start separate activities, which nextStarted reads at once without idling.
        mine.entry(R.id.entryFeedback).performClick()
        assertEquals(FeedbackActivity::class.java.name, main.started())
        mine.entry(R.id.entryPrivacy).performClick()
        assertEquals(PrivacyActivity::class.java.name, main.started())
        mine.entry(R.id.entryAbout).performClick()
        assertEquals(AboutActivity::class.java.name, main.started())
    }

    @Test
    fun currentRingtoneEntryOpensItsDetail() {
        ActiveState.record(app, RingtoneData.byId(14)!!)
        val (main, mine) = openMine()
        mine.entry(R.id.entryRingtone).performClick()
        // With item 14 recorded, the entry opens its detail screen instead of switching tabs.
        val detail = start(RingtoneDetailActivity::class.java, main.nextStarted())
        assertEquals("星河入梦", detail.findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    @Test
    fun contactShowsTheWholeTextAndItsButtonOnlyCloses() {
        LibraryStore.toggleFavorite(app, "r1")
        val (_, mine) = openMine()
        mine.entry(R.id.entryContact).performClick()
        idle()
        val dialog = dialogView()
        assertEquals(app.getString(R.string.mine_contact_body), dialog.text(R.id.tvDialogMessage))
        // The notice shows an icon and no cancel button, the single-button form of the shared
        // dialog.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.ivDialogIcon).visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.btnDialogNegative).visibility)
        dialog.click(R.id.btnDialogPositive)
        assertEquals(false, ShadowDialog.getLatestDialog().isShowing)
        // The button only closes the dialog, and the favourite stays.
        assertEquals(1, LibraryStore.favoriteCount(app))
    }

    @Test
    fun clearLocalDataCancelKeepsAndConfirmEmptiesAndRefreshes() {
        LibraryStore.toggleFavorite(app, "r1")
        ActiveState.record(app, RingtoneData.byId(14)!!)
        val (_, mine) = openMine()
        // One recorded ringtone counts as 1 in the ringtone stat.
        assertEquals("1", mine.text(R.id.tvStatRingtone))

        mine.click(R.id.btnClearData)
        // Cancel dismisses the dialog with nothing cleared.
        dialogView().click(R.id.btnDialogNegative)
        assertEquals(1, LibraryStore.favoriteCount(app))

        mine.click(R.id.btnClearData)
        dialogView().click(R.id.btnDialogPositive)
        assertEquals(0, LibraryStore.favoriteCount(app))
        assertNull(ActiveState.ringtone(app))
        // The same view updates after confirming, with no tab switch needed.
        assertEquals("0", mine.text(R.id.tvStatFav))
        assertEquals("0", mine.text(R.id.tvStatRingtone))
        assertEquals(app.getString(R.string.mine_clear_done), lastToast())
    }
}
