/*
 * Shows a screen with two rows, the user agreement and the privacy policy, each opening a bundled
 * HTML page in WebViewActivity. onCreate inflates the binding, fills each included row with an
 * icon, a title and a visible subtitle badge, and then wires the back button and the two row
 * clicks.
 */
package com.allarel.adapp.ui.privacy

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.allarel.adapp.R
import com.allarel.adapp.databinding.ActivityPrivacyBinding
import com.allarel.adapp.ui.web.WebViewActivity

/** 隐私与协议（两个文档入口） */
class PrivacyActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any view is touched; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var b: ActivityPrivacyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        b = ActivityPrivacyBinding.inflate(layoutInflater)
        setContentView(b.root)

        b.ivBack.setOnClickListener { finish() }

        // 用户协议行
        b.entryAgreement.icon.setImageResource(R.drawable.ic_about)
        b.entryAgreement.tvTitle.text = getString(R.string.privacy_user_agreement)
        b.entryAgreement.tvSub.visibility = View.VISIBLE
        b.entryAgreement.tvSub.text = getString(R.string.privacy_local_badge)

        // 隐私政策行
        b.entryPolicy.icon.setImageResource(R.drawable.ic_privacy)
        b.entryPolicy.tvTitle.text = getString(R.string.privacy_policy)
        b.entryPolicy.tvSub.visibility = View.VISIBLE
        b.entryPolicy.tvSub.text = getString(R.string.privacy_local_badge)

        b.entryAgreement.root.setOnClickListener {
            // The title passed here is the same string shown on the row, so the opened page is
            // labelled like the entry that opened it.
            WebViewActivity.startAsset(
                this,
                "user_agreement.html",
                getString(R.string.privacy_user_agreement),
            )
        }
        b.entryPolicy.root.setOnClickListener {
            WebViewActivity.startAsset(
                this,
                "privacy_policy.html",
                getString(R.string.privacy_policy),
            )
        }
    }
}
