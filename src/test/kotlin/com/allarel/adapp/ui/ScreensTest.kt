/*
 * Covers the feedback, about, privacy and web page screens. The first three are reached through
 * their entries on the Mine tab. Each screen is built from the intent its caller started, so the
 * extras passed in are what the screen shows. The web tests use shadow WebView state: the last
 * loaded URL, the installed client, the history list and a count of goBack calls.
 */
package com.allarel.adapp.ui

import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.allarel.adapp.AppTest
import com.allarel.adapp.BuildConfig
import com.allarel.adapp.R
import com.allarel.adapp.ui.about.AboutActivity
import com.allarel.adapp.ui.feedback.FeedbackActivity
import com.allarel.adapp.ui.privacy.PrivacyActivity
import com.allarel.adapp.ui.web.WebViewActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Jobs 9 to 12: feedback, about, privacy and the bundled web pages. */
class ScreensTest : AppTest() {

    /** Opens the Mine tab's entry [entryId] and starts the screen it asks for. */
    private fun <T : android.app.Activity> fromMine(entryId: Int, type: Class<T>): T {
        val main = startMain()
        main.click(R.id.navMine)
        main.fragment(MainActivity.TAB_MINE).requireView().click(entryId)
        // Builds the screen from the intent the Mine entry started.
        return start(type, main.nextStarted())
    }

    @Test
    fun feedbackRefusesBlankContentThenKeepsASubmission() {
        val feedback = fromMine(R.id.entryFeedback, FeedbackActivity::class.java)
        // Content of spaces only counts as blank, so the screen shows the empty toast and stays
        // open.
        feedback.findViewById<EditText>(R.id.etContent).setText("   ")
        feedback.click(R.id.btnSubmit)
        assertEquals(app.getString(R.string.feedback_empty), lastToast())
        assertFalse(feedback.isFinishing)

        feedback.findViewById<EditText>(R.id.etContent).setText("希望增加更多国风铃声")
        feedback.findViewById<EditText>(R.id.etContact).setText("qq 12345")
        feedback.click(R.id.btnSubmit)
        assertEquals(app.getString(R.string.feedback_success), lastToast())
        assertTrue(feedback.isFinishing)
        // single() requires exactly one stored entry; its value is a JSON string holding content
        // and contact.
        val kept = app.getSharedPreferences(FeedbackActivity.PREFS, 0).all.values.single()
        val entry = JSONObject(kept as String)
        assertEquals("希望增加更多国风铃声", entry.getString("content"))
        assertEquals("qq 12345", entry.getString("contact"))
    }

    @Test
    fun aboutShowsTheVersionAndBackCloses() {
        val about = fromMine(R.id.entryAbout, AboutActivity::class.java)
        val version = about.findViewById<TextView>(R.id.tvVersion).text.toString()
        assertTrue(version, version.contains(BuildConfig.VERSION_NAME))
        about.click(R.id.ivBack)
        assertTrue(about.isFinishing)
    }

    @Test
    fun privacyRowsOpenTheBundledPages() {
        val privacy = fromMine(R.id.entryPrivacy, PrivacyActivity::class.java)
        privacy.click(R.id.entryAgreement)
        val agreement = privacy.nextStarted()!!
        // The agreement row passes the asset file name and its title as extras.
        assertEquals("user_agreement.html", agreement.getStringExtra(WebViewActivity.EXTRA_ASSET))
        assertEquals(app.getString(R.string.privacy_user_agreement), agreement.getStringExtra(WebViewActivity.EXTRA_TITLE))
        privacy.click(R.id.entryPolicy)
        assertEquals("privacy_policy.html", privacy.nextStarted()!!.getStringExtra(WebViewActivity.EXTRA_ASSET))
    }

    /**
     * A minimal main-frame GET request; only the URL differs between calls.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun webPageLoadsABundledAssetAndBlocksOtherAddresses() {
        val main = startMain()
        WebViewActivity.startAsset(main, "privacy_policy.html", "隐私政策")
        val web = start(WebViewActivity::class.java, main.nextStarted())
        val view = web.findViewById<WebView>(R.id.webView)
        assertEquals("隐私政策", web.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(view).lastLoadedUrl)
        assertTrue(app.assets.open("privacy_policy.html").reader().readText().contains("本机"))
        assertTrue(app.assets.open("user_agreement.html").reader().readText().contains("本机"))

        val client = shadowOf(view).webViewClient
        // Returning true means the client keeps the WebView from loading the address: web and
        // mailto links are blocked and bundled asset pages are let through.
        assertTrue(client.shouldOverrideUrlLoading(view, request("https://example.com/")))
        assertTrue(client.shouldOverrideUrlLoading(view, request("mailto:someone@example.com")))
        assertFalse(client.shouldOverrideUrlLoading(view, request("file:///android_asset/user_agreement.html")))
    }

    @Test
    fun backWalksThePageHistoryFirst() {
        val web = start(WebViewActivity::class.java,
            android.content.Intent(app, WebViewActivity::class.java).putExtra(WebViewActivity.EXTRA_ASSET, "user_agreement.html"))
        val view = web.findViewById<WebView>(R.id.webView)
        // Two history entries let the WebView go back once.
        shadowOf(view).pushEntryToHistory("file:///android_asset/user_agreement.html")
        shadowOf(view).pushEntryToHistory("file:///android_asset/privacy_policy.html")
        // The first back press goes back a page and consumes the key.
        assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertEquals(1, shadowOf(view).goBackInvocations)
        web.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // With no earlier page left, a second back press does not call goBack again.
        assertEquals(1, shadowOf(view).goBackInvocations)
        // Started without EXTRA_TITLE, the screen falls back to the privacy list title.
        assertEquals(app.getString(R.string.privacy_list_title), web.findViewById<TextView>(R.id.tvTitle).text.toString())
        web.click(R.id.btnBack)
        assertTrue(web.isFinishing)
    }

    @Test
    fun missingAssetNameShowsAToastAndCloses() {
        // With no asset extra, creating the screen shows the load-failure toast and finishes it,
        // while the WebView stays visible.
        val web = Robolectric.buildActivity(WebViewActivity::class.java).create().get()
        assertEquals(app.getString(R.string.web_load_failed), lastToast())
        assertTrue(web.isFinishing)
        assertEquals(View.VISIBLE, web.findViewById<View>(R.id.webView).visibility)
    }
}
