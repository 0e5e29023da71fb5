/*
 * Drives the shared PreviewPlayer through Robolectric's shadow media player. Each test counts
 * onStateChanged calls to check that starting one preview stops the other, that toggling the
 * playing key stops it, and that a source the player cannot load starts nothing. The listener is
 * set inside each test and cleared after it, because PreviewPlayer holds it from one test to the
 * next.
 */
package com.allarel.adapp.ui

import com.allarel.adapp.AppTest
import com.allarel.adapp.data.RingtoneData
import com.allarel.adapp.ui.player.PreviewPlayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** One preview at a time from the bundled audio. */
class PreviewPlayerTest : AppTest() {

    private val a = RingtoneData.ITEMS[0]
    private val b = RingtoneData.ITEMS[1]
    private var changes = 0

    @After
    fun forgetListener() {
        PreviewPlayer.onStateChanged = null
    }

    @Test
    fun onePreviewAtATimeAndTheSameKeyStopsIt() {
        PreviewPlayer.onStateChanged = { changes++ }
        PreviewPlayer.toggle(app, a.key, a.audioRes)
        assertTrue(PreviewPlayer.isPlaying(a.key))
        PreviewPlayer.toggle(app, b.key, b.audioRes)
        assertTrue(PreviewPlayer.isPlaying(b.key))
        assertFalse(PreviewPlayer.isPlaying(a.key))
        assertEquals(1000, PreviewPlayer.durationMs())
        // Two toggles give three notifications, so handing over from a to b is reported more than
        // once.
        assertEquals(3, changes)

        PreviewPlayer.toggle(app, b.key, b.audioRes)
        assertNull(PreviewPlayer.playingKey)
        assertEquals(4, changes)
        PreviewPlayer.stop()
        // Stopping when nothing is playing sends no notification and leaves progress at zero.
        assertEquals(4, changes)
        assertEquals(0f, PreviewPlayer.progress())
    }

    @Test
    fun aSourceThatCannotPlayLeavesNothingPlaying() {
        PreviewPlayer.onStateChanged = { changes++ }
        // With no media info for any source, the shadow player cannot load the resource, so toggle
        // must give up without notifying.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> null }
        PreviewPlayer.toggle(app, a.key, a.audioRes)
        assertNull(PreviewPlayer.playingKey)
        assertEquals(0, changes)
    }
}
