package com.allarel.adapp.ui.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.allarel.adapp.R
import com.allarel.adapp.databinding.ActivityWebBinding

/**
 * App 内置 WebView 加载本地 HTML（assets 目录）。
 * assets 以外的地址一律拦截不加载，防止跳出 App。
 */
class WebViewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // If the title extra is missing, the generic privacy list title is used.
        val title = intent.getStringExtra(EXTRA_TITLE) ?: getString(R.string.privacy_list_title)
        binding.tvTitle.text = title

        binding.btnBack.setOnClickListener { finish() }

        binding.webView.settings.apply {
            javaScriptEnabled = false
            allowFileAccess = false
            domStorageEnabled = false
            useWideViewPort = true
            loadWithOverviewMode = true
            // Fixed at 100%, so the system font scale doesn't resize the page text.
            setTextZoom(100)
        }

        binding.webView.webViewClient = object : WebViewClient() {
            // Returning true cancels the navigation; false lets the WebView load the URL in place.
            // Links such as mailto: or https therefore do nothing.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                // 拒绝加载 assets 以外的地址（外部链接、mailto: 等）
                if (!url.startsWith("file:///android_asset/")) return true
                return false
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Only main-frame failures show a toast; failed subresources are ignored.
                if (request.isForMainFrame) {
                    Toast.makeText(this@WebViewActivity, getString(R.string.web_load_failed), Toast.LENGTH_SHORT).show()
                }
            }
        }

        val asset = intent.getStringExtra(EXTRA_ASSET)
        // A null or blank asset name shows the failure toast and closes the screen without loading
        // anything.
        if (!asset.isNullOrBlank()) {
            binding.webView.loadUrl("file:///android_asset/$asset")
        } else {
            Toast.makeText(this, R.string.web_load_failed, Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back first walks the WebView history and only closes the activity when there is no page
        // to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        // The WebView is destroyed before the activity's own teardown.
        binding.webView.destroy()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_ASSET = "extra_asset"
        const val EXTRA_TITLE = "extra_title"

        /** 启动内置 WebView 加载 assets 目录下的 HTML 文件 */
        fun startAsset(context: Context, assetName: String, title: String) {
            // Puts the asset name and the title into the extras that onCreate reads back.
            context.startActivity(
                Intent(context, WebViewActivity::class.java)
                    .putExtra(EXTRA_ASSET, assetName)
                    .putExtra(EXTRA_TITLE, title)
            )
        }
    }
}
