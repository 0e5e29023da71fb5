/*
 * Shows a static about screen whose back icon just finishes the activity; the version text comes
 * from the about_version string resource, not from package info.
 */
package com.allarel.adapp.ui.about

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.allarel.adapp.R
import com.allarel.adapp.databinding.ActivityAboutBinding

/** 关于我们：应用简介与版本号 */
class AboutActivity : AppCompatActivity() {

    private lateinit var b: ActivityAboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        b = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(b.root)

        b.ivBack.setOnClickListener { finish() }
        b.tvVersion.text = getString(R.string.about_version)
    }
}
