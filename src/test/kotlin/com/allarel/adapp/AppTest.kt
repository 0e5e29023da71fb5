/*
 * Shared Robolectric base for the app's tests. Each subclass gets the application, media info so
 * the shadow player accepts any source, and PreviewPlayer stopped after every test. The main
 * looper is driven by hand: start sets up an activity and idles, and the click helpers click and
 * then idle so posted work runs. waitUntil polls for work that finishes off the main thread. The
 * fragment, tab, toast and dialog helpers read state back for the assertions.
 */
package com.allarel.adapp

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.allarel.adapp.ui.MainActivity
import com.allarel.adapp.ui.player.PreviewPlayer
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/**
 * Base of the Robolectric tests: a fresh application each test, media that the host can "play",
 * and the global preview stopped afterwards.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun allowMedia() {
        // Registered before every test so each data source has media info: a 1000 ms duration and
        // no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    @After
    fun stopPreview() {
        // PreviewPlayer is global, so a preview left playing would leak into the next test's
        // playingKey checks.
        PreviewPlayer.stop()
    }

    fun idle(millis: Long = 0) {
        // Advances the paused main looper's clock by millis and runs every task due by then; 0
        // runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /**
     * Runs the main looper, frames included, until [done] holds; ListAdapter diffs a changed list
     * off the main thread.
     */
    fun waitUntil(done: () -> Boolean) {
        // Allows up to 300 rounds of 20 ms looper time plus a 10 ms real sleep before failing.
        // That is 6 s of looper time and at least 3 s of real time.
        repeat(300) {
            idle(20)
            if (done()) return
            // The real sleep gives the background diff thread time to post its result to the main
            // looper.
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }

    /**
     * setup drives create, start, postCreate, resume and visible; the extra idle runs what those
     * steps posted.
     */
    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get().also { idle() }

    fun startMain(): MainActivity = start(MainActivity::class.java)

    fun Activity.click(@IdRes id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Pops the next recorded start, so repeated calls return successive intents and then null.
     */
    fun Activity.nextStarted(): Intent? = shadowOf(this).nextStartedActivity

    /**
     * Fails with a NullPointerException when no fragment carries the tag.
     */
    fun AppCompatActivity.fragment(tag: String): Fragment =
        supportFragmentManager.findFragmentByTag(tag)!!

    /** The tag of the one tab that shows. */
    fun MainActivity.visibleTag(): String? = supportFragmentManager.fragments.single { !it.isHidden }.tag

    /** The row view at [position], once the list has laid it out. */
    fun RecyclerView.row(position: Int): View {
        // The row may not exist until the adapter's diff lands and layout runs, hence the wait
        // before reading it.
        waitUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun View.click(@IdRes id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** The content of the dialog shown last. */
    fun dialogView(): View = ShadowDialog.getLatestDialog().findViewById(android.R.id.content)
}
