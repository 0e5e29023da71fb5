/*
 * Opens the detail screen for ringtone 14 and checks what it shows and does. It checks the preview
 * with its pause icon, favouriting, and setting the system ringtone from a copy of the raw audio,
 * then how the Mine tab reflects that choice. Further cases take away the write-settings
 * permission, block the copy, follow a similar-ringtone row and pass an unknown id. Results are
 * read back from LibraryStore, ActiveState, Settings.System and the app's files, not only from the
 * views.
 */
package com.allarel.adapp.ui

import android.app.AppOpsManager
import android.os.Process
import android.provider.Settings
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allarel.adapp.AppTest
import com.allarel.adapp.R
import com.allarel.adapp.data.ActiveState
import com.allarel.adapp.data.LibraryStore
import com.allarel.adapp.data.RingtoneData
import com.allarel.adapp.ui.player.PreviewPlayer
import com.allarel.adapp.ui.ringtone.RingtoneDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The ringtone detail screen. */
class RingtoneDetailActivityTest : AppTest() {

    private fun open(id: Int) = start(RingtoneDetailActivity::class.java, RingtoneDetailActivity.intent(app, id))

    private fun RingtoneDetailActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Gives the resource id the ImageView's drawable was made from, which is how the play/pause
     * and heart states are told apart.
     */
    private fun RingtoneDetailActivity.icon(id: Int) =
        shadowOf(findViewById<ImageView>(id).drawable).createdFromResId

    @Test
    fun showsPlaysFavouritesAndSetsTheRingtone() {
        // Keeps the controller, not just the activity, so the test can later pause and stop the
        // screen.
        val controller = Robolectric.buildActivity(RingtoneDetailActivity::class.java, RingtoneDetailActivity.intent(app, 14)).setup()
        val detail = controller.get()
        assertEquals("星河入梦", detail.text(R.id.tvTitle))
        assertEquals("夜航船 · 温柔治愈", detail.text(R.id.tvMeta))
        assertEquals("人气", detail.text(R.id.tvTag))
        assertEquals("00:18", detail.text(R.id.tvInfoDuration))
        assertEquals(app.getString(R.string.ringtone_hot_fmt, "178"), detail.text(R.id.tvInfoHot))

        detail.click(R.id.btnPlay)
        assertEquals("r14", PreviewPlayer.playingKey)
        assertEquals(R.drawable.ic_pause, detail.icon(R.id.ivPlayIcon))

        detail.click(R.id.btnFav)
        assertTrue(LibraryStore.isFavorite(app, "r14"))
        assertEquals(R.drawable.ic_heart_fill, detail.icon(R.id.btnFav))

        // Setting writes Settings.System.RINGTONE as a FileProvider content URI for a copy under
        // filesDir/ringtones, records ringtone 14 in ActiveState and shows a toast.
        detail.click(R.id.btnSet)
        val uri = Settings.System.getString(app.contentResolver, Settings.System.RINGTONE)
        assertEquals("content://com.allarel.adapp.fileprovider/ringtones/r14.wav", uri)
        assertEquals(14, ActiveState.ringtone(app)!!.id)
        assertEquals(app.getString(R.string.ringtone_set_done), lastToast())
        // The copy must be exactly as long as raw resource r_14, so a partial write fails here.
        assertEquals(app.resources.openRawResource(R.raw.r_14).readBytes().size.toLong(),
            java.io.File(app.filesDir, "ringtones/r14.wav").length())
        // Pausing and stopping the screen must end its preview.
        controller.pause().stop()
        assertNull(PreviewPlayer.playingKey)

        // A fresh main screen must show one set ringtone and its title on the Mine tab.
        val main = startMain()
        main.click(R.id.navMine)
        val mine = main.fragment(MainActivity.TAB_MINE).requireView()
        assertEquals("1", mine.findViewById<TextView>(R.id.tvStatRingtone).text.toString())
        assertEquals("星河入梦", mine.findViewById<android.view.View>(R.id.entryRingtone)
            .findViewById<TextView>(R.id.tvValue).text.toString())

        detail.click(R.id.btnBack)
        assertTrue(detail.isFinishing)
    }

    @Test
    fun withoutWritePermissionAsksAndRecordsNothing() {
        // Marks the WRITE_SETTINGS app op as errored, so the screen finds it may not write system
        // settings.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED
        )
        val detail = open(14)
        detail.click(R.id.btnSet)
        val dialog = dialogView()
        assertEquals(app.getString(R.string.ringtone_perm_title),
            dialog.findViewById<TextView>(R.id.tvDialogTitle).text.toString())
        dialog.click(R.id.btnDialogPositive)
        // The dialog's positive button opens the system page that grants this package write
        // access; neither ActiveState nor Settings changes.
        val settings = detail.nextStarted()!!
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.action)
        assertEquals("package:com.allarel.adapp", settings.dataString)
        assertNull(ActiveState.ringtone(app))
        assertNull(Settings.System.getString(app.contentResolver, Settings.System.RINGTONE))
    }

    @Test
    fun aFailedCopyShowsTheFailureAndRecordsNothing() {
        // A plain file where the ringtones folder should be makes the copy fail.
        java.io.File(app.filesDir, "ringtones").writeText("not a folder")
        val detail = open(14)
        detail.click(R.id.btnSet)
        assertEquals(app.getString(R.string.ringtone_set_fail), lastToast())
        assertNull(ActiveState.ringtone(app))
    }

    @Test
    fun similarRowsOpenTheirOwnDetail() {
        val detail = open(14)
        val rows = detail.findViewById<RecyclerView>(R.id.rvSimilar)
        val similar = RingtoneData.sameCategory(RingtoneData.byId(14)!!)
        assertEquals(similar.size, rows.adapter!!.itemCount)
        rows.row(0).performClick()
        // Turns the intent the row started into a second detail screen and checks it shows the
        // first similar ringtone.
        val other = start(RingtoneDetailActivity::class.java, detail.nextStarted())
        assertEquals(similar[0].title, other.text(R.id.tvTitle))
    }

    @Test
    fun unknownIdClosesTheScreen() {
        // Only create() runs: an id with no ringtone must finish the screen during creation.
        val controller = Robolectric.buildActivity(
            RingtoneDetailActivity::class.java, RingtoneDetailActivity.intent(app, 999)
        ).create()
        assertTrue(controller.get().isFinishing)
    }
}
