/*
 * Shows one ringtone, looked up by the id extra, with preview, favorite and set-as-ringtone
 * actions plus a list of same-category ringtones. Play state lives in the shared PreviewPlayer and
 * favorite state in LibraryStore, so renderPlay and renderFav re-read them after each action
 * instead of caching. The similar list is redrawn as well, because one preview can change several
 * rows.
 */
package com.allarel.adapp.ui.ringtone

import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.allarel.adapp.R
import com.allarel.adapp.data.ActiveState
import com.allarel.adapp.data.LibraryStore
import com.allarel.adapp.data.Ringtone
import com.allarel.adapp.data.RingtoneData
import com.allarel.adapp.databinding.ActivityRingtoneDetailBinding
import com.allarel.adapp.ui.player.PreviewPlayer
import com.allarel.adapp.ui.util.ColorArt
import com.allarel.adapp.ui.util.Formats
import com.allarel.adapp.util.AppDialog
import java.io.File

/**
 * 铃声详情：试听、收藏、设为来电铃声，以及同类铃声。
 */
class RingtoneDetailActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_ID = "extra_id"

        /**
         * Callers build the launch intent here, so the extra key stays private; the similar list
         * reuses it to open another detail page on top.
         */
        fun intent(context: Context, id: Int): Intent =
            Intent(context, RingtoneDetailActivity::class.java).putExtra(EXTRA_ID, id)
    }

    private lateinit var binding: ActivityRingtoneDetailBinding
    private lateinit var item: Ringtone
    private lateinit var similarAdapter: RingtoneAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 未知 id 直接关闭
        item = RingtoneData.byId(intent.getIntExtra(EXTRA_ID, 0)) ?: run {
            finish()
            return
        }
        binding = ActivityRingtoneDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnBack.setOnClickListener { finish() }
        ColorArt.applyCover(binding.cover, item.mood)
        binding.tvTitle.text = item.title
        binding.tvMeta.text = getString(R.string.ringtone_artist_fmt, item.artist, item.category)
        binding.tvTag.text = item.tag
        // tag may be null or blank; either case hides the view instead of showing it empty.
        binding.tvTag.visibility = if (item.tag.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.tvInfoArtist.text = item.artist
        binding.tvInfoCategory.text = item.category
        binding.tvInfoDuration.text = item.durationText
        binding.tvInfoHot.text = getString(R.string.ringtone_hot_fmt, Formats.heat(item.heat))

        binding.btnPlay.setOnClickListener {
            PreviewPlayer.toggle(this, item.key, item.audioRes)
            renderPlay()
            // The similar list may have shown one of its rows as playing, so it is redrawn after
            // the toggle.
            similarAdapter.notifyDataSetChanged()
        }
        binding.btnFav.setOnClickListener {
            val nowFavorite = LibraryStore.toggleFavorite(this, item.key)
            // Re-reads the store rather than using nowFavorite, so the icon shows what was saved.
            renderFav()
            toastFavorite(nowFavorite)
        }
        binding.btnSet.setOnClickListener { setAsRingtone() }

        setupSimilar()
        renderPlay()
        renderFav()
    }

    private fun setupSimilar() {
        similarAdapter = RingtoneAdapter(object : RingtoneAdapter.Listener {
            override fun onPlay(item: Ringtone) {
                PreviewPlayer.toggle(this@RingtoneDetailActivity, item.key, item.audioRes)
                similarAdapter.notifyDataSetChanged()
                // Starting a similar preview can stop this page's own preview, so the large play
                // icon is refreshed as well.
                renderPlay()
            }

            override fun onOpen(item: Ringtone) {
                startActivity(intent(this@RingtoneDetailActivity, item.id))
            }

            override fun onFavorite(item: Ringtone, nowFavorite: Boolean) = toastFavorite(nowFavorite)

            override fun onChanged() {}
        })
        binding.rvSimilar.layoutManager = LinearLayoutManager(this)
        binding.rvSimilar.adapter = similarAdapter
        similarAdapter.submitList(RingtoneData.sameCategory(item))
    }

    private fun renderPlay() {
        val playing = PreviewPlayer.isPlaying(item.key)
        binding.ivPlayIcon.setImageResource(if (playing) R.drawable.ic_pause else R.drawable.ic_play)
        binding.ivPlayIcon.contentDescription =
            getString(if (playing) R.string.ringtone_pause else R.string.ringtone_play)
    }

    private fun toastFavorite(nowFavorite: Boolean) {
        Toast.makeText(
            this,
            if (nowFavorite) R.string.ringtone_fav_added else R.string.ringtone_fav_removed,
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun renderFav() {
        val fav = LibraryStore.isFavorite(this, item.key)
        binding.btnFav.setImageResource(if (fav) R.drawable.ic_heart_fill else R.drawable.ic_heart)
        binding.btnFav.imageTintList = android.content.res.ColorStateList.valueOf(
            ContextCompat.getColor(this, if (fav) R.color.primary else R.color.icon_muted)
        )
    }

    /**
     * Without the write-settings permission the user is sent to grant it and nothing is recorded.
     * With it, the bundled audio is copied under files/ringtones, shared through the FileProvider
     * and set as the default phone ringtone; only a success is recorded as the current ringtone.
     */
    private fun setAsRingtone() {
        // canWrite reports whether the user granted modifying system settings, which
        // setActualDefaultRingtoneUri needs.
        if (!Settings.System.canWrite(this)) {
            AppDialog.confirm(
                this,
                getString(R.string.ringtone_perm_title),
                getString(R.string.ringtone_perm_message),
                getString(R.string.confirm),
            ) {
                startActivity(
                    Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:$packageName"))
                )
            }
            return
        }
        // Any exception from copying, the FileProvider lookup or the system call ends here as
        // failure instead of crashing.
        val done = runCatching {
            // Named after the key, e.g. id 7 becomes files/ringtones/r7.wav; mkdirs has no effect
            // when the folder already exists, and an existing file is overwritten.
            val file = File(File(filesDir, "ringtones").apply { mkdirs() }, "${item.key}.wav")
            resources.openRawResource(item.audioRes).use { input ->
                file.outputStream().use { input.copyTo(it) }
            }
            // The authority must match a provider declared for this package, and the file must lie
            // under one of its configured paths, or getUriForFile throws.
            val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
            RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, uri)
        }.isSuccess
        // Recorded only after the system call returned, so this page never records a ringtone that
        // failed to apply.
        if (done) ActiveState.record(this, item)
        Toast.makeText(
            this,
            if (done) R.string.ringtone_set_done else R.string.ringtone_set_fail,
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onStop() {
        super.onStop()
        // 离开详情页即停止试听
        PreviewPlayer.stop()
    }
}
