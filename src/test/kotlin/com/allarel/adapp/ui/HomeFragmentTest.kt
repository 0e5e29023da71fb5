/*
 * Covers the home tab: the date header, and today's pick chosen by day of year. It also checks the
 * play toggle that swaps the icon, and the buttons that open the ringtone tab or a detail screen.
 * openedId pops the next started intent and checks that it targets the detail activity. It then
 * starts that activity and maps its title back to a catalogue id, so each check compares ids
 * rather than intents. Category chips and the picks list are checked against RingtoneData.
 */
package com.allarel.adapp.ui

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allarel.adapp.AppTest
import com.allarel.adapp.R
import com.allarel.adapp.data.RingtoneData
import com.allarel.adapp.ui.player.PreviewPlayer
import com.allarel.adapp.ui.ringtone.RingtoneDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** The home tab. */
class HomeFragmentTest : AppTest() {

    private fun MainActivity.homeView() = fragment(MainActivity.TAB_HOME).requireView()

    private fun MainActivity.openedId(): Int {
        // This consumes the intent, so each call needs a new start before it.
        val intent = nextStarted()!!
        assertEquals(RingtoneDetailActivity::class.java.name, intent.component!!.className)
        // single throws unless exactly one catalogue title matches, so titles must be unique.
        return start(RingtoneDetailActivity::class.java, intent).findViewById<TextView>(R.id.tvTitle)
            .text.toString().let { title -> RingtoneData.ITEMS.single { it.title == title }.id }
    }

    @Test
    fun showsDateTodaysPickAndPlaysIt() {
        val main = startMain()
        val view = main.homeView()
        val now = Calendar.getInstance()
        val date = view.findViewById<TextView>(R.id.tvDate).text.toString()
        // Calendar months start at 0, hence the plus one. Only the leading month and day are
        // checked, e.g. March 5 must begin with 3月5日.
        assertTrue(date, date.startsWith("${now.get(Calendar.MONTH) + 1}月${now.get(Calendar.DAY_OF_MONTH)}日"))

        // Computed from today's day of year, so the check holds on any date.
        val today = RingtoneData.todayPick(now.get(Calendar.DAY_OF_YEAR))
        assertEquals(today.title, view.findViewById<TextView>(R.id.tvTodayTitle).text.toString())
        assertEquals(today.durationText, view.findViewById<TextView>(R.id.tvTodayDur).text.toString())
        val icon = view.findViewById<ImageView>(R.id.todayPlayIcon)
        // createdFromResId reveals which drawable resource the icon was set from.
        assertEquals(R.drawable.ic_play, shadowOf(icon.drawable).createdFromResId)

        view.click(R.id.btnTodayPlay)
        assertEquals(today.key, PreviewPlayer.playingKey)
        assertEquals(R.drawable.ic_pause, shadowOf(icon.drawable).createdFromResId)
        // A second press on the same item stops the preview and restores the play icon.
        view.click(R.id.btnTodayPlay)
        assertNull(PreviewPlayer.playingKey)
        assertEquals(R.drawable.ic_play, shadowOf(icon.drawable).createdFromResId)

        view.click(R.id.btnTodaySet)
        assertEquals(today.id, main.openedId())
    }

    @Test
    fun searchAndAllOpenTheRingtoneTab() {
        val main = startMain()
        main.homeView().click(R.id.btnSearch)
        assertEquals(MainActivity.TAB_RINGTONE, main.visibleTag())
        main.click(R.id.navHome)
        main.homeView().click(R.id.btnAllPicks)
        assertEquals(MainActivity.TAB_RINGTONE, main.visibleTag())
    }

    @Test
    fun randomOpensADetailWithAToast() {
        val main = startMain()
        main.homeView().click(R.id.btnRandom)
        val id = main.openedId()
        // The random item cannot be known ahead, so the toast is checked against whichever item
        // actually opened.
        assertEquals(app.getString(R.string.home_random_toast, RingtoneData.byId(id)!!.title), lastToast())
    }

    @Test
    fun categoryChipsCountAndOpenTheFilteredTab() {
        val main = startMain()
        val rail = main.homeView().findViewById<LinearLayout>(R.id.categoryRail)
        // One chip per category. The first chip reads its category name, two spaces, then its
        // count of 12.
        assertEquals(8, rail.childCount)
        val first = (rail.getChildAt(0) as TextView).text.toString()
        assertEquals("清晨唤醒  12", first)

        // The fifth chip opens the ringtone tab filtered to its category. The count text is the
        // format filled with 12 and 1, and the first row's title is then checked.
        rail.getChildAt(4).performClick()
        idle()
        assertEquals(MainActivity.TAB_RINGTONE, main.visibleTag())
        val list = main.fragment(MainActivity.TAB_RINGTONE).requireView()
        assertEquals(app.getString(R.string.ringtone_count_fmt, 12, 1),
            list.findViewById<TextView>(R.id.tvCount).text.toString())
        val rows = list.findViewById<RecyclerView>(R.id.rvList)
        assertEquals("长安月色", rows.row(0).findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    @Test
    fun twelvePicksPlayFavouriteAndOpen() {
        val main = startMain()
        val view = main.homeView()
        assertEquals(app.getString(R.string.home_picks_count_fmt, 12),
            view.findViewById<TextView>(R.id.tvPicksCount).text.toString())
        val picks = view.findViewById<RecyclerView>(R.id.rvPicks)
        assertEquals(12, picks.adapter!!.itemCount)
        // The first row holds the top of picks(12), the hottest pick.
        val top = RingtoneData.picks(12)[0]

        picks.row(0).click(R.id.iconPlay)
        assertEquals(top.key, PreviewPlayer.playingKey)
        picks.row(0).click(R.id.btnFav)
        // On a fresh install this press adds the item, so the added toast shows.
        assertEquals(app.getString(R.string.ringtone_fav_added), lastToast())
        // Clicking the row itself, rather than one of its buttons, opens the detail screen.
        picks.row(0).performClick()
        assertEquals(top.id, main.openedId())
    }
}
