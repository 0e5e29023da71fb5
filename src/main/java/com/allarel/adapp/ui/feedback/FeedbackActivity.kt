/*
 * Checks the form on submit, stores one JSON string per submission in the feedback preferences
 * under the current time, then shows a toast and finishes.
 */
package com.allarel.adapp.ui.feedback

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.allarel.adapp.R
import com.allarel.adapp.databinding.ActivityFeedbackBinding
import org.json.JSONObject

/** 意见反馈：内容必填、联系方式选填，提交后只保存在本机。 */
class FeedbackActivity : AppCompatActivity() {

    companion object {
        /** 每条反馈一项：键为提交时间（毫秒），值为含 content 与 contact 的 JSON。 */
        const val PREFS = "feedback"
    }

    private lateinit var b: ActivityFeedbackBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        b = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(b.root)

        b.ivBack.setOnClickListener { finish() }
        b.btnSubmit.setOnClickListener { submit() }
    }

    private fun submit() {
        val content = b.etContent.text.toString().trim()
        // Trimming first means whitespace-only content is rejected like empty content, and the
        // screen stays open.
        if (content.isEmpty()) {
            Toast.makeText(this, R.string.feedback_empty, Toast.LENGTH_SHORT).show()
            return
        }
        // Contact is optional, so it is stored trimmed even when empty, e.g.
        // {"content":"slow","contact":""}.
        val entry = JSONObject()
            .put("content", content)
            .put("contact", b.etContact.text.toString().trim())
        // apply writes in the background, so finishing right after does not wait for the disk.
        getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(System.currentTimeMillis().toString(), entry.toString())
            .apply()
        Toast.makeText(this, R.string.feedback_success, Toast.LENGTH_SHORT).show()
        finish()
    }
}
