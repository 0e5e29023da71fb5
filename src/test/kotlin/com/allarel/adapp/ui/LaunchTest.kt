/*
 * Exercises launch routing through SplashActivity and the three-page guide, against
 * PrivacyManager's two flags. Without consent, the splash screen shows its consent dialog after a
 * delay. Its links start WebViewActivity with an asset name; agree stores consent and hands off to
 * the guide, while disagree finishes with nothing stored. With consent stored the dialog is
 * skipped, and with both flags set MainActivity opens at once. The guide marks itself seen only on
 * its last step or on skip.
 */
package com.allarel.adapp.ui

import android.view.View
import android.widget.TextView
import com.allarel.adapp.AppTest
import com.allarel.adapp.R
import com.allarel.adapp.ui.guide.GuideActivity
import com.allarel.adapp.ui.splash.SplashActivity
import com.allarel.adapp.ui.web.WebViewActivity
import com.allarel.adapp.util.PrivacyManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Jobs 1 and 2: the launch routing and the guide. */
class LaunchTest : AppTest() {

    @Test
    fun firstLaunchAsksConsentThenOpensGuide() {
        assertFalse(PrivacyManager.isAgreed(app))
        assertFalse(PrivacyManager.isGuideSeen(app))
        val splash = start(SplashActivity::class.java)
        // No dialog exists right after start; it appears only after 400 ms of looper time.
        assertNull(ShadowDialog.getLatestDialog())
        idle(400)
        val dialog = dialogView()

        dialog.click(R.id.tvAgreementLink)
        // Each link starts WebViewActivity and passes the asset's file name as EXTRA_ASSET.
        val agreement = splash.nextStarted()!!
        assertEquals(WebViewActivity::class.java.name, agreement.component!!.className)
        assertEquals("user_agreement.html", agreement.getStringExtra(WebViewActivity.EXTRA_ASSET))
        dialog.click(R.id.tvPrivacyLink)
        assertEquals("privacy_policy.html", splash.nextStarted()!!.getStringExtra(WebViewActivity.EXTRA_ASSET))

        dialog.click(R.id.btnAgree)
        assertTrue(PrivacyManager.isAgreed(app))
        assertEquals(GuideActivity::class.java.name, splash.nextStarted()!!.component!!.className)
        assertTrue(splash.isFinishing)

        // A restart keeps the consent: no dialog, the guide after a pause.
        val again = start(SplashActivity::class.java)
        // Nothing is started during setup, so the hand-off to the guide is timed rather than
        // immediate.
        assertNull(again.nextStarted())
        idle(600)
        assertEquals(GuideActivity::class.java.name, again.nextStarted()!!.component!!.className)
        // Still one dialog in total, so the second launch never asked again.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun disagreeClosesTheAppWithoutConsent() {
        val splash = start(SplashActivity::class.java)
        idle(400)
        dialogView().click(R.id.btnDisagree)
        assertTrue(splash.isFinishing)
        // Disagreeing starts nothing and leaves consent false, so the flag stays as on a fresh
        // install.
        assertNull(splash.nextStarted())
        assertFalse(PrivacyManager.isAgreed(app))
    }

    @Test
    fun consentAndGuideSeenOpenMainAtOnce() {
        PrivacyManager.setAgreed(app)
        PrivacyManager.markGuideSeen(app)
        val splash = start(SplashActivity::class.java)
        // Beyond start's own idle no time passes, so with both flags set the hand-off happens
        // without the delay.
        assertEquals(MainActivity::class.java.name, splash.nextStarted()!!.component!!.className)
    }

    @Test
    fun guideStepsThroughThreePagesThenOpensMain() {
        val guide = start(GuideActivity::class.java)
        val next = guide.findViewById<TextView>(R.id.btnNext)
        val step = guide.findViewById<TextView>(R.id.tvStep)
        // Steps are shown as two-digit numbers, 01 to 03.
        assertEquals("01", step.text.toString())
        assertEquals(app.getString(R.string.guide_next), next.text.toString())

        guide.click(R.id.btnNext)
        assertEquals(View.GONE, guide.findViewById<View>(R.id.page1).visibility)
        assertEquals(View.VISIBLE, guide.findViewById<View>(R.id.page2).visibility)
        assertEquals("02", step.text.toString())
        // The current step's dot is wider than the others.
        assertTrue(guide.findViewById<View>(R.id.dot2).layoutParams.width >
            guide.findViewById<View>(R.id.dot1).layoutParams.width)

        guide.click(R.id.btnNext)
        assertEquals(View.VISIBLE, guide.findViewById<View>(R.id.page3).visibility)
        assertEquals(app.getString(R.string.guide_start), next.text.toString())
        // Reaching the last page does not yet mark the guide seen; only pressing start does.
        assertFalse(PrivacyManager.isGuideSeen(app))

        guide.click(R.id.btnNext)
        assertTrue(PrivacyManager.isGuideSeen(app))
        assertEquals(MainActivity::class.java.name, guide.nextStarted()!!.component!!.className)
        // The guide finishes itself after starting MainActivity.
        assertTrue(guide.isFinishing)
    }

    @Test
    fun skipMarksTheGuideSeen() {
        val guide = start(GuideActivity::class.java)
        guide.click(R.id.btnSkip)
        // Skip sets the same flag as the last step and also opens MainActivity.
        assertTrue(PrivacyManager.isGuideSeen(app))
        assertEquals(MainActivity::class.java.name, guide.nextStarted()!!.component!!.className)
    }
}
