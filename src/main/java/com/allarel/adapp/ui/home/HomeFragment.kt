/*
 * Builds the home screen from RingtoneData: a header with date and greeting, today's pick,
 * category chips and a list of picks. onViewCreated runs the four setup methods in order, so
 * today's card is wired before picksAdapter exists. Preview playback state lives in PreviewPlayer
 * and is shared by today's card and the list, so a toggle in either place refreshes both the today
 * icon and the adapter, and onResume repeats that refresh. Search and category taps go through
 * MainActivity when it hosts the fragment, and ringtone taps open RingtoneDetailActivity by id.
 */
package com.allarel.adapp.ui.home

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.allarel.adapp.R
import com.allarel.adapp.data.Ringtone
import com.allarel.adapp.data.RingtoneData
import com.allarel.adapp.databinding.FragmentHomeBinding
import com.allarel.adapp.ui.MainActivity
import com.allarel.adapp.ui.player.PreviewPlayer
import com.allarel.adapp.ui.ringtone.RingtoneAdapter
import com.allarel.adapp.ui.ringtone.RingtoneDetailActivity
import java.util.Calendar

/**
 * 首页
 * 区块：顶栏（日期 / 搜索 / 随机）→ 今日推荐 → 分类浏览 → 精选铃声
 * 数据：按年内天数选出的今日推荐（RingtoneData.todayPick）+ 精选前 12 首
 */
class HomeFragment : Fragment() {

    private var _binding: FragmentHomeBinding? = null
    /**
     * Throws when read after onDestroyView and before the next onCreateView; code that may run
     * outside that window checks _binding instead, as onResume does.
     */
    private val binding get() = _binding!!

    /**
     * Nullable because setupPicks creates it after setupToday has already wired its click handler,
     * which therefore uses a safe call.
     */
    private var picksAdapter: RingtoneAdapter? = null
    /**
     * Set once in setupToday; renderTodayIcon returns early while it is null.
     */
    private var today: Ringtone? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 顶栏垫到状态栏下
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val st = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            // Keeps the left, right and bottom padding and sets only the top to the status bar
            // height plus 10dp.
            v.setPadding(v.paddingLeft, st + dp(10), v.paddingRight, v.paddingBottom)
            insets
        }
        setupHeader()
        setupToday()
        setupCategories()
        setupPicks()
    }

    // 顶栏：日期 + 问候；搜索跳铃声页；随机打开一首详情
    private fun setupHeader() {
        // Calendar.MONTH counts from 0, so January gives 0 and is shown as 1.
        binding.tvDate.text = getString(
            R.string.home_date_fmt,
            Calendar.getInstance().get(Calendar.MONTH) + 1,
            Calendar.getInstance().get(Calendar.DAY_OF_MONTH),
            greeting()
        )
        binding.btnSearch.setOnClickListener {
            (requireActivity() as? MainActivity)?.switchToRingtone()
        }
        binding.btnRandom.setOnClickListener {
            // random() on a list throws if ITEMS is empty.
            val r = RingtoneData.ITEMS.random()
            Toast.makeText(requireContext(), getString(R.string.home_random_toast, r.title), Toast.LENGTH_SHORT).show()
            openDetail(r)
        }
    }

    private fun greeting(): String {
        // Hours 5–10 map to morning, 11–12 to noon, 13–17 to afternoon and 18–22 to evening; 23
        // and 0–4 fall to night, so 12:30 is noon and 4:59 is night.
        val h = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        return getString(
            when (h) {
                in 5..10 -> R.string.home_greeting_morning
                in 11..12 -> R.string.home_greeting_noon
                in 13..17 -> R.string.home_greeting_afternoon
                in 18..22 -> R.string.home_greeting_evening
                else -> R.string.home_greeting_night
            }
        )
    }

    // 今日推荐：按年内天数选歌
    private fun setupToday() {
        // Day of year runs from 1 to 366, so the same date always yields the same pick.
        today = RingtoneData.todayPick(Calendar.getInstance().get(Calendar.DAY_OF_YEAR))
        binding.tvTodayTitle.text = today!!.title
        binding.tvTodayMeta.text = getString(R.string.ringtone_artist_fmt, today!!.artist, today!!.category)
        binding.tvTodayDur.text = today!!.durationText
        // Pads the id to three digits: id 7 shows as NO.007, and ids above 999 show in full.
        binding.tvTodayTag.text = "NO.%03d".format(today!!.id)
        binding.btnTodayPlay.setOnClickListener {
            // After toggling, both today's icon and every list row are redrawn from PreviewPlayer
            // state.
            PreviewPlayer.toggle(requireContext(), today!!.key, today!!.audioRes)
            renderTodayIcon()
            picksAdapter?.notifyDataSetChanged()
        }
        binding.btnTodaySet.setOnClickListener {
            openDetail(today!!)
        }
        renderTodayIcon()
    }

    private fun renderTodayIcon() {
        val t = today ?: return
        binding.todayPlayIcon.setImageResource(
            if (PreviewPlayer.isPlaying(t.key)) R.drawable.ic_pause else R.drawable.ic_play
        )
    }

    // 分类浏览：每类一枚胶囊，数量灰字；点选 → 跳铃声页带入该类
    private fun setupCategories() {
        // The RingtoneData.ALL entry is dropped, so only real categories get a chip.
        val cats = RingtoneData.CATEGORIES.filter { it != RingtoneData.ALL }
        // Clearing first keeps a second run, after the view is recreated, from adding duplicate
        // chips.
        binding.categoryRail.removeAllViews()
        cats.forEach { cat ->
            val count = RingtoneData.ITEMS.count { it.category == cat }
            // The name and count are separated by two spaces, and the grey span starts at
            // cat.length + 1. For a three-letter name with count 5, the label has length 6 and the
            // span covers indexes 4–6, which hold the second space and the count.
            val label = "$cat  $count"
            val span = SpannableString(label)
            // 数量部分用占位灰
            span.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.text_placeholder)),
                cat.length + 1, label.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val tv = TextView(requireContext()).apply {
                text = span
                textSize = 12f
                gravity = Gravity.CENTER_VERTICAL
                letterSpacing = 0.02f
                setPadding(dp(12), dp(9), dp(12), dp(9))
                setTextColor(ContextCompat.getColor(requireContext(), R.color.text_primary))
                background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_tag_outline)
                // Passes the category name itself to MainActivity.
                setOnClickListener {
                    (requireActivity() as? MainActivity)?.openRingtoneCategory(cat)
                }
            }
            // marginEnd leaves an 8dp gap after each chip.
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply { marginEnd = dp(8) }
            binding.categoryRail.addView(tv, lp)
        }
    }

    // 精选前 12 首列表
    private fun setupPicks() {
        picksAdapter = RingtoneAdapter(object : RingtoneAdapter.Listener {
            override fun onPlay(item: Ringtone) {
                PreviewPlayer.toggle(requireContext(), item.key, item.audioRes)
                // Redraws every row so each play icon matches PreviewPlayer, then updates today's
                // card the same way.
                picksAdapter!!.notifyDataSetChanged()
                renderTodayIcon()
            }

            override fun onOpen(item: Ringtone) = openDetail(item)
            override fun onFavorite(item: Ringtone, nowFavorite: Boolean) {
                Toast.makeText(
                    requireContext(),
                    if (nowFavorite) R.string.ringtone_fav_added else R.string.ringtone_fav_removed,
                    Toast.LENGTH_SHORT
                ).show()
            }

            // Intentionally left empty; this screen takes no action on this callback.
            override fun onChanged() {}
        })
        binding.rvPicks.layoutManager = LinearLayoutManager(requireContext())
        binding.rvPicks.adapter = picksAdapter
        val picks = RingtoneData.picks(12)
        picksAdapter!!.submitList(picks)
        // The count shows the size of the returned list rather than the requested 12.
        binding.tvPicksCount.text = getString(R.string.home_picks_count_fmt, picks.size)
        binding.btnAllPicks.setOnClickListener {
            (requireActivity() as? MainActivity)?.switchToRingtone()
        }
    }

    private fun openDetail(item: Ringtone) {
        // Only the id is passed; the detail screen looks the item up itself.
        startActivity(RingtoneDetailActivity.intent(requireContext(), item.id))
    }

    override fun onResume() {
        super.onResume()
        // 刷新试听态与列表
        if (_binding != null) {
            renderTodayIcon()
            picksAdapter?.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        // 视图销毁时停止试听
        PreviewPlayer.stop()
        _binding = null
        super.onDestroyView()
    }

    /**
     * Same truncating conversion as elsewhere; 12dp at density 2.75 gives 33px.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()
}
