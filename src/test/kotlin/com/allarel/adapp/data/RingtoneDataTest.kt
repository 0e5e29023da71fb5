/*
 * Pins the catalogue look-ups to fixed numbers: 96 distinct ids, and keys made of r plus the id.
 * It also covers category filters and counts, keyword search, heat ranking with picks, the
 * day-indexed pick and same-category items. The assertSame checks require the whole-list cases to
 * return the ITEMS list itself, not a copy. The exact ids tie these checks to the catalogue's
 * contents, so editing the catalogue means updating them.
 */
package com.allarel.adapp.data

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The catalogue's look-ups, as their comments describe them. */
class RingtoneDataTest {

    @Test
    fun keysAndIdsResolve() {
        assertEquals(96, RingtoneData.ITEMS.map { it.id }.toSet().size)
        assertEquals("r12", RingtoneData.byId(12)!!.key)
        assertEquals(12, RingtoneData.byKey("r12")!!.id)
        // byKey also accepts the bare number without the r prefix; a non-numeric or unknown key
        // gives null.
        assertEquals(12, RingtoneData.byKey("12")!!.id)
        assertNull(RingtoneData.byKey("rx"))
        assertNull(RingtoneData.byKey("r999"))
        assertNull(RingtoneData.byId(0))
        assertEquals("00:16", RingtoneData.byId(1)!!.durationText)
    }

    @Test
    fun categoriesFilterAndCount() {
        assertSame(RingtoneData.ITEMS, RingtoneData.byCategory(RingtoneData.ALL))
        assertTrue(RingtoneData.byCategory("没有这个分类").isEmpty())
        RingtoneData.CATEGORIES.forEach {
            assertEquals(RingtoneData.byCategory(it).size, RingtoneData.countOf(it))
        }
        assertEquals(12, RingtoneData.countOf("国风雅韵"))
        assertEquals(0, RingtoneData.countOf("没有这个分类"))
    }

    @Test
    fun searchIgnoresCaseAndBlankKeywords() {
        assertSame(RingtoneData.ITEMS, RingtoneData.search("  "))
        // The keyword is trimmed and matched ignoring case, so the padded lowercase word finds
        // three items.
        assertEquals(listOf(17, 20, 24), RingtoneData.search(" sound ").map { it.id })
        assertEquals(12, RingtoneData.search("影视").size)
        assertEquals(listOf(14), RingtoneData.search("星河").map { it.id })
    }

    @Test
    fun hotAndPicksRankByHeatKeepingListOrderForTies() {
        assertEquals(listOf(85, 25, 49, 13, 93), RingtoneData.hot().map { it.id })
        // Items 7 and 57 share a heat of 154 and keep their catalogue order in the full ranking.
        assertEquals(listOf(7, 57), RingtoneData.hot(96).filter { it.heat == 154 }.map { it.id })
        val picks = RingtoneData.picks()
        assertEquals(12, picks.size)
        // picks allows at most two items per category and orders them by descending heat. Asking
        // for 99 returns 16, so that cap, not the requested size, limits the result.
        assertTrue(picks.groupBy { it.category }.values.all { it.size <= 2 })
        assertEquals(picks.sortedByDescending { it.heat }, picks)
        assertEquals(16, RingtoneData.picks(99).size)
    }

    @Test
    fun todayPickWrapsAroundTheList() {
        // Day numbers wrap modulo 96 onto catalogue positions: 100 gives index 4, which is id 5.
        // 96 gives id 1, and -1 wraps to id 96.
        assertEquals(5, RingtoneData.todayPick(100).id)
        assertEquals(96, RingtoneData.todayPick(-1).id)
        assertEquals(1, RingtoneData.todayPick(96).id)
    }

    @Test
    fun sameCategoryExcludesTheItemAndKeepsListOrder() {
        val item = RingtoneData.byId(14)!!
        // Item 14's category neighbours come in list order with 14 itself left out. The default
        // size gives 4, and asking for 20 gives all 11 others.
        assertEquals(listOf(13, 15, 16, 17), RingtoneData.sameCategory(item).map { it.id })
        assertEquals(11, RingtoneData.sameCategory(item, 20).size)
    }
}
