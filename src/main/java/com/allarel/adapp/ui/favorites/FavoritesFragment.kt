/*
 * Lists LibraryStore favorites in a RingtoneAdapter. refresh rebuilds the list, count, empty view
 * and clear button on view creation, on every resume and after each adapter change. Play taps go
 * to PreviewPlayer and opens go to RingtoneDetailActivity, while clearing runs only after a danger
 * dialog is confirmed.
 */
package com.allarel.adapp.ui.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.allarel.adapp.R
import com.allarel.adapp.data.LibraryStore
import com.allarel.adapp.data.Ringtone
import com.allarel.adapp.databinding.FragmentFavoritesBinding
import com.allarel.adapp.ui.MainActivity
import com.allarel.adapp.ui.player.PreviewPlayer
import com.allarel.adapp.ui.ringtone.RingtoneAdapter
import com.allarel.adapp.ui.ringtone.RingtoneDetailActivity
import com.allarel.adapp.util.AppDialog

/**
 * 收藏页：本机收藏的铃声列表，空态引导去铃声页，支持一键清空。
 */
class FavoritesFragment : Fragment() {

    private var _binding: FragmentFavoritesBinding? = null
    private val b get() = _binding!!

    private lateinit var adapter: RingtoneAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFavoritesBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Pads the top by the status bar height while keeping the other paddings, and returns the
        // insets unconsumed so children still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(b.root) { v, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            v.setPadding(v.paddingLeft, top, v.paddingRight, v.paddingBottom)
            insets
        }
        adapter = RingtoneAdapter(object : RingtoneAdapter.Listener {
            override fun onPlay(item: Ringtone) {
                PreviewPlayer.toggle(requireContext(), item.key, item.audioRes)
                // Redraws every row rather than only the tapped one, since a toggle can also
                // change the play state shown on another row.
                adapter.notifyDataSetChanged()
            }

            override fun onOpen(item: Ringtone) {
                startActivity(RingtoneDetailActivity.intent(requireContext(), item.id))
            }

            override fun onFavorite(item: Ringtone, nowFavorite: Boolean) {
                Toast.makeText(requireContext(),
                    if (nowFavorite) R.string.ringtone_fav_added else R.string.ringtone_fav_removed,
                    Toast.LENGTH_SHORT).show()
            }

            // 取消收藏后从本页移除该行并更新数量
            override fun onChanged() = refresh()
        })
        b.rvList.layoutManager = LinearLayoutManager(requireContext())
        b.rvList.adapter = adapter
        // Does nothing if the host is not MainActivity.
        b.btnBrowse.setOnClickListener { (activity as? MainActivity)?.switchToRingtone() }
        b.btnClear.setOnClickListener {
            AppDialog.confirmDanger(
                requireContext(),
                title = getString(R.string.fav_clear_title),
                message = getString(R.string.fav_clear_msg),
                dangerLabel = getString(R.string.fav_clear),
            ) {
                LibraryStore.clearFavorites(requireContext())
                refresh()
                Toast.makeText(requireContext(), R.string.fav_clear_done, Toast.LENGTH_SHORT).show()
            }
        }
        refresh()
    }

    private fun refresh() {
        // A dialog confirmation can arrive after the view is gone; returning here keeps b from
        // being read while _binding is null.
        if (_binding == null) return
        // favorites drops keys that RingtoneData no longer resolves, so the count shows listed
        // rows, not stored keys.
        val list = LibraryStore.favorites(requireContext())
        adapter.submitList(list)
        b.tvCount.text = getString(R.string.fav_count_fmt, list.size)
        b.emptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        b.btnClear.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Picks up favorites toggled elsewhere, such as on a detail page opened from this list.
        refresh()
    }

    override fun onDestroyView() {
        // Stops a preview started here so the audio does not outlive the list.
        PreviewPlayer.stop()
        _binding = null
        super.onDestroyView()
    }
}
