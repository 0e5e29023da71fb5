/*
 * Opens the ringtone tab of MainActivity before each test and checks the list through its
 * RecyclerView and count text. Search, category chips and sort buttons must combine, and rows must
 * play, favourite and open the detail screen. The count format takes the number of matches and the
 * number of categories they span. Searching for an artist with three ringtones in one category
 * gives (3, 1); no match gives (0, 0). Where the adapter's list is read right after a change, the
 * test polls with waitUntil rather than asserting at once, because the list catches up later than
 * the count text.
 */
package com.allarel.adapp.ui

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allarel.adapp.AppTest
import com.allarel.adapp.R
import com.allarel.adapp.data.LibraryStore
import com.allarel.adapp.data.RingtoneData
import com.allarel.adapp.ui.player.PreviewPlayer
import com.allarel.adapp.ui.ringtone.RingtoneAdapter
import com.allarel.adapp.ui.ringtone.RingtoneDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Browsing the ringtone tab. */
class RingtoneFragmentTest : AppTest() {

    private lateinit var main: MainActivity
    private lateinit var view: View
    private lateinit var rows: RecyclerView

    @Before
    fun openTab() {
        main = startMain()
        main.click(R.id.navRingtone)
        view = main.fragment(MainActivity.TAB_RINGTONE).requireView()
        rows = view.findViewById(R.id.rvList)
    }

    private fun count() = view.findViewById<TextView>(R.id.tvCount).text.toString()

    private fun titleAt(position: Int) = rows.row(position).findViewById<TextView>(R.id.tvTitle).text.toString()

    /**
     * Reads the adapter's currentList rather than bound rows, so the order is seen even for rows
     * not laid out.
     */
    private fun listed() = (rows.adapter as RingtoneAdapter).currentList.map { it.title }

    /**
     * Typing the keyword triggers filtering; idle runs the pending main-thread work before the
     * caller asserts.
     */
    private fun search(keyword: String) {
        view.findViewById<EditText>(R.id.etSearch).setText(keyword)
        idle()
    }

    @Test
    fun listsAllAndSearchesTitleArtistAndCategory() {
        assertEquals(96, rows.adapter!!.itemCount)
        // All 96 ringtones across 8 categories.
        assertEquals(app.getString(R.string.ringtone_count_fmt, 96, 8), count())

        search("星河")
        waitUntil { rows.adapter!!.itemCount == 1 }
        assertEquals("星河入梦", titleAt(0))
        search("夜航船")
        assertEquals(app.getString(R.string.ringtone_count_fmt, 3, 1), count())
        search("搞笑")
        // A category name works as a keyword: 12 matches, all in that one category.
        assertEquals(app.getString(R.string.ringtone_count_fmt, 12, 1), count())

        val clear = view.findViewById<ImageView>(R.id.btnClear)
        assertEquals(View.VISIBLE, clear.visibility)
        view.click(R.id.btnClear)
        assertEquals("", view.findViewById<EditText>(R.id.etSearch).text.toString())
        // Clearing empties the field, hides the clear button and restores the full count.
        assertEquals(View.GONE, clear.visibility)
        assertEquals(app.getString(R.string.ringtone_count_fmt, 96, 8), count())
    }

    @Test
    fun categoryChipsFilterTogetherWithTheKeyword() {
        val chips = view.findViewById<LinearLayout>(R.id.chipRow)
        assertEquals(RingtoneData.CATEGORIES.size, chips.childCount)
        // Chip 3 narrows to 12 ringtones in one category; the keyword then cuts that to 4.
        chips.getChildAt(3).performClick()
        idle()
        assertEquals(app.getString(R.string.ringtone_count_fmt, 12, 1), count())
        search("糖分")
        assertEquals(app.getString(R.string.ringtone_count_fmt, 4, 1), count())
        chips.getChildAt(0).performClick()
        idle()
        // After chip 0 is picked, the keyword still limits the list to the same 4.
        assertEquals(app.getString(R.string.ringtone_count_fmt, 4, 1), count())
    }

    @Test
    fun sortsByRecommendedHotAndNew() {
        // The default recommended order starts with this title; each sort button reorders, and the
        // adapter may apply the new list later.
        assertEquals("晨光序曲", titleAt(0))
        view.click(R.id.btnSortHot)
        waitUntil { listed().take(2) == listOf("新春序曲", "心动节拍") }
        view.click(R.id.btnSortNew)
        waitUntil { listed().first() == "福到门前" }
        view.click(R.id.btnSortRecommend)
        waitUntil { listed().first() == "晨光序曲" }
    }

    @Test
    fun noMatchShowsTheEmptyView() {
        search("不存在的铃声")
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.emptyView).visibility)
        assertEquals(app.getString(R.string.ringtone_count_fmt, 0, 0), count())
        waitUntil { rows.adapter!!.itemCount == 0 }
    }

    @Test
    fun rowsPlayFavouriteAndOpen() {
        val first = RingtoneData.ITEMS[0]
        rows.row(0).click(R.id.iconPlay)
        assertEquals(first.key, PreviewPlayer.playingKey)
        assertEquals(R.drawable.ic_pause,
            shadowOf(rows.row(0).findViewById<ImageView>(R.id.iconPlay).drawable).createdFromResId)
        // Tapping the cover also plays and takes the preview over from row 0.
        rows.row(1).click(R.id.cover)
        assertEquals(RingtoneData.ITEMS[1].key, PreviewPlayer.playingKey)
        // Row 0's icon returns to play only once the row is rebound after the state change.
        waitUntil {
            shadowOf(rows.row(0).findViewById<ImageView>(R.id.iconPlay).drawable).createdFromResId == R.drawable.ic_play
        }

        val heart = rows.row(0).findViewById<ImageView>(R.id.btnFav)
        heart.performClick()
        assertTrue(LibraryStore.isFavorite(app, first.key))
        assertEquals(R.drawable.ic_heart_fill, shadowOf(heart.drawable).createdFromResId)
        assertEquals(app.getString(R.string.ringtone_fav_added), lastToast())
        // A second tap removes the favourite and shows the matching toast.
        heart.performClick()
        assertFalse(LibraryStore.isFavorite(app, first.key))
        assertEquals(app.getString(R.string.ringtone_fav_removed), lastToast())

        // Tapping the row itself starts RingtoneDetailActivity.
        rows.row(0).performClick()
        val intent = main.nextStarted()!!
        assertEquals(RingtoneDetailActivity::class.java.name, intent.component!!.className)
    }
}
