/*
 * Checks the device-side favourites store and the recorded current ringtone, starting from a fresh
 * install. Toggling returns the new favourite state. The favourites list puts the newest first and
 * resolves keys through the catalogue, so keys with no catalogue item are neither listed nor
 * counted. clearFavorites leaves the recorded ringtone, while clearAll empties both.
 */
package com.allarel.adapp.data

import com.allarel.adapp.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The device-kept data that the Mine, favourites and detail jobs rest on. */
class LibraryStoreTest : AppTest() {

    @Test
    fun freshInstallHoldsNothing() {
        assertEquals(0, LibraryStore.favoriteCount(app))
        assertTrue(LibraryStore.favorites(app).isEmpty())
        assertNull(ActiveState.ringtone(app))
    }

    @Test
    fun toggleTwiceRestoresAndFavouritesListNewestFirst() {
        // toggleFavorite answers true when the key becomes a favourite and false when it is
        // removed.
        assertTrue(LibraryStore.toggleFavorite(app, "r5"))
        assertTrue(LibraryStore.toggleFavorite(app, "r9"))
        // r9 was added after r5, so it comes first.
        assertEquals(listOf(9, 5), LibraryStore.favorites(app).map { it.id })
        assertFalse(LibraryStore.toggleFavorite(app, "r5"))
        assertFalse(LibraryStore.isFavorite(app, "r5"))
        assertEquals(listOf(9), LibraryStore.favorites(app).map { it.id })
    }

    @Test
    fun unknownKeysAreNeitherListedNorCounted() {
        // Toggling r999 adds nothing to the count or the list; only r1 resolves to an item.
        LibraryStore.toggleFavorite(app, "r999")
        LibraryStore.toggleFavorite(app, "r1")
        assertEquals(1, LibraryStore.favoriteCount(app))
        assertEquals(listOf(1), LibraryStore.favorites(app).map { it.id })
    }

    @Test
    fun clearingFavouritesKeepsTheCurrentRingtoneButClearAllDropsBoth() {
        LibraryStore.toggleFavorite(app, "r1")
        ActiveState.record(app, RingtoneData.byId(14)!!)
        // Clearing favourites must leave the recorded ringtone, id 14, in place.
        LibraryStore.clearFavorites(app)
        assertEquals(0, LibraryStore.favoriteCount(app))
        assertEquals(14, ActiveState.ringtone(app)!!.id)

        LibraryStore.toggleFavorite(app, "r1")
        LibraryStore.clearAll(app)
        assertEquals(0, LibraryStore.favoriteCount(app))
        assertNull(ActiveState.ringtone(app))
    }
}
