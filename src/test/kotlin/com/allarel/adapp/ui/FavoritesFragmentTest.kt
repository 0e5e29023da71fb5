/*
 * Drives the favourites tab through MainActivity. Rows favourited on the ringtone tab must appear
 * here when the tab is shown again, with the count text and the empty view following the list. The
 * list adapter diffs off the main thread, so the checks wait on its item count before reading
 * rows. The clear button goes through the shared confirm dialog, and the empty view's browse
 * button switches to the ringtone tab.
 */
package com.allarel.adapp.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allarel.adapp.AppTest
import com.allarel.adapp.R
import com.allarel.adapp.data.LibraryStore
import com.allarel.adapp.data.RingtoneData
import com.allarel.adapp.ui.player.PreviewPlayer
import org.junit.Assert.assertEquals
import org.junit.Test

/** The favourites tab. */
class FavoritesFragmentTest : AppTest() {

    private fun MainActivity.favView() = fragment(MainActivity.TAB_FAV).requireView()

    private fun View.count() = findViewById<TextView>(R.id.tvCount).text.toString()

    @Test
    fun listsFavouritesFromOtherTabsAndDropsUnfavouritedRows() {
        val main = startMain()
        main.click(R.id.navFav)
        // Before any favourites exist, the count text is the format filled with 0.
        assertEquals(app.getString(R.string.fav_count_fmt, 0), main.favView().count())

        main.click(R.id.navRingtone)
        val list = main.fragment(MainActivity.TAB_RINGTONE).requireView().findViewById<RecyclerView>(R.id.rvList)
        list.row(0).click(R.id.btnFav)
        list.row(1).click(R.id.btnFav)

        main.click(R.id.navFav)
        val fav = main.favView()
        val rows = fav.findViewById<RecyclerView>(R.id.rvList)
        assertEquals(app.getString(R.string.fav_count_fmt, 2), fav.count())
        // The count text updates at once, but the adapter only after its background diff, hence
        // the wait.
        waitUntil { rows.adapter!!.itemCount == 2 }
        assertEquals(View.GONE, fav.findViewById<View>(R.id.emptyView).visibility)

        rows.row(0).click(R.id.iconPlay)
        // Row 0 is ITEMS[1], the newer of the two favourites, since the list is newest first.
        assertEquals(RingtoneData.ITEMS[1].key, PreviewPlayer.playingKey)
        rows.row(0).click(R.id.btnFav)
        assertEquals(app.getString(R.string.fav_count_fmt, 1), fav.count())
        waitUntil { rows.adapter!!.itemCount == 1 }
        // Unfavouriting the top row leaves ITEMS[0], the earlier favourite, as the only row.
        assertEquals(RingtoneData.ITEMS[0].title, rows.row(0).findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    @Test
    fun clearAllConfirmsThenShowsTheEmptyViewWhoseButtonBrowses() {
        LibraryStore.toggleFavorite(app, "r3")
        val main = startMain()
        main.click(R.id.navFav)
        val fav = main.favView()

        // The cancel path must leave the single favourite untouched.
        fav.click(R.id.btnClear)
        dialogView().click(R.id.btnDialogNegative)
        assertEquals(1, LibraryStore.favoriteCount(app))

        fav.click(R.id.btnClear)
        dialogView().click(R.id.btnDialogPositive)
        assertEquals(0, LibraryStore.favoriteCount(app))
        assertEquals(View.VISIBLE, fav.findViewById<View>(R.id.emptyView).visibility)
        assertEquals(app.getString(R.string.fav_clear_done), lastToast())

        fav.click(R.id.btnBrowse)
        assertEquals(MainActivity.TAB_RINGTONE, main.visibleTag())
    }
}
