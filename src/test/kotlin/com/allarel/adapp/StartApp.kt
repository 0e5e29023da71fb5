/*
 * Launches the activity that the manifest marks as launcher and lets one second of posted work
 * run. It then paints every window the window manager holds into one bitmap and writes it out as a
 * PNG. Windows are painted bottom first, each placed by its gravity, with a black dim layer first
 * when the window asks for one. This way a dialog over the splash screen appears as it would on a
 * device. The final assertion only checks that the started activity is the launcher's class.
 */
package com.allarel.adapp

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.WindowManager
import android.view.WindowManagerGlobal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): launches the app the way Android does, through the launcher
 * activity that the manifest names, lets its first steps run, and saves what the screen shows to
 * target/screenshot.png. Run it alone with `mvn test -Dtest=StartApp`.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

    @Test
    fun launch() {
        // Fails here if the manifest declares no launcher activity for this package.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, launch).setup().get()
        // One second of looper time lets timed steps, such as the splash screen's delayed dialog,
        // happen before the capture.
        idle(1000)
        println("Started ${type.simpleName}; the screen is saved to target/screenshot.png")

        // Every window on screen, bottom first, each dimming what lies below it when it asks to.
        val screen = activity.window.decorView
        // Sized to the activity's decor view; any window larger than it, or placed past its edges,
        // is clipped.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (root in WindowManagerGlobal.getInstance().windowViews) {
            val params = root.layoutParams as WindowManager.LayoutParams
            if (params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                // dimAmount runs from 0 to 1, so e.g. 0.6 gives alpha 153 over everything drawn so
                // far.
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            }
            // The host lays windows out but does not place them: place each by its gravity.
            val at = Rect()
            // Aligns a root of root.width by root.height inside the screen rectangle; e.g. a
            // centred 918 px wide dialog on a 1080 px screen gets left 81.
            Gravity.apply(params.gravity, root.width, root.height, Rect(0, 0, screen.width, screen.height), at)
            // save and restore keep each window's translation from shifting the next one.
            canvas.save()
            canvas.translate(at.left.toFloat(), at.top.toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        File("target").mkdirs()
        File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertEquals(launch.component!!.className, activity.componentName.className)
    }
}
