/*
 * Shows a ringtone list filtered by a search keyword and a category chip, and ordered by a sort
 * mode. These three values live in fields, and changing any of them calls refresh, which queries
 * RingtoneData, filters, sorts, submits the result to the adapter and updates the count and empty
 * view. onViewCreated sets up search, sort buttons, chips and the list before the first refresh,
 * because refresh and the renderers read the binding and the adapter. selectCategory may be called
 * before the view exists; the choice is then kept and applied in onViewCreated. Preview playback
 * goes through PreviewPlayer and is stopped when the view is destroyed.
 */
package com.allarel.adapp.ui.ringtone

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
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
import com.allarel.adapp.databinding.FragmentRingtoneBinding
import com.allarel.adapp.ui.player.PreviewPlayer

class RingtoneFragment : Fragment() {

    private var _binding: FragmentRingtoneBinding? = null
    /**
     * Throws if read while _binding is null, that is before onCreateView or after onDestroyView,
     * so refresh, onResume and selectCategory check _binding before using it.
     */
    private val b get() = _binding!!

    private var category = RingtoneData.ALL
    /**
     * Holds a category chosen while no view existed; onViewCreated consumes it and clears it.
     */
    private var pendingCategory: String? = null

    private var keyword = ""
    private var sortMode: SortMode = SortMode.RECOMMEND

    private lateinit var adapter: RingtoneAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRingtoneBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Applies the status bar's top inset as top padding and keeps the other paddings; the
        // insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(b.root) { v, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            v.setPadding(v.paddingLeft, top, v.paddingRight, v.paddingBottom)
            insets
        }
        setupSearch()
        setupSort()
        // Must run before renderChips so the highlighted chip matches the chosen category.
        pendingCategory?.let { category = it; pendingCategory = null }
        renderChips()
        setupList()
        refresh()
    }

    fun selectCategory(value: String) {
        category = value
        pendingCategory = value
        // With no view, only the fields change; the chips and list are built later in
        // onViewCreated.
        if (_binding == null) return
        pendingCategory = null
        renderChips()
        refresh()
    }

    private fun setupSearch() {
        b.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                keyword = s?.toString() ?: ""
                // Whitespace-only text hides the clear button, but the untrimmed keyword is still
                // passed to search.
                b.btnClear.visibility = if (keyword.isBlank()) View.GONE else View.VISIBLE
                refresh()
            }
        })
        b.btnClear.setOnClickListener {
            // setText("") fires onTextChanged, which resets keyword, hides this button and
            // refreshes.
            b.etSearch.setText("")
            b.etSearch.clearFocus()
        }
    }

    private fun setupSort() {
        b.btnSortRecommend.setOnClickListener { setSort(SortMode.RECOMMEND) }
        b.btnSortHot.setOnClickListener { setSort(SortMode.HOT) }
        b.btnSortNew.setOnClickListener { setSort(SortMode.NEW) }
        renderSort()
    }

    private fun setSort(mode: SortMode) {
        // Tapping the active mode does nothing, so the list is not re-sorted.
        if (sortMode == mode) return
        sortMode = mode
        renderSort()
        refresh()
    }

    private fun renderSort() {
        listOf(
            b.btnSortRecommend to SortMode.RECOMMEND,
            b.btnSortHot to SortMode.HOT,
            b.btnSortNew to SortMode.NEW
        ).forEach { (btn, mode) ->
            val selected = mode == sortMode
            // Selection is shown only by text color and weight, with no background.
            btn.background = null
            btn.setTextColor(ContextCompat.getColor(requireContext(),
                if (selected) R.color.text_primary else R.color.text_secondary))
            btn.textSize = 12f
            btn.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        }
    }

    private fun renderChips() {
        // Every chip is recreated on each call, so the selected style and click listeners always
        // match the current category.
        b.chipRow.removeAllViews()
        RingtoneData.CATEGORIES.forEachIndexed { i, name ->
            val sel = name == category
            val chip = TextView(requireContext()).apply {
                text = name
                textSize = 13f
                gravity = Gravity.CENTER
                setTypeface(null, if (sel) Typeface.BOLD else Typeface.NORMAL)
                setPadding(dp(12), dp(7), dp(12), dp(7))
                background = chipBackground(sel)
                setTextColor(ContextCompat.getColor(requireContext(),
                    if (sel) R.color.accent_text else R.color.text_secondary))
                setOnClickListener { selectCategory(name) }
            }
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { marginEnd = if (i < RingtoneData.CATEGORIES.size - 1) dp(8) else 0 }
            b.chipRow.addView(chip, lp)
        }
    }

    private fun chipBackground(selected: Boolean): GradientDrawable =
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = dp(4).toFloat()
            if (selected) {
                setColor(ContextCompat.getColor(requireContext(), R.color.accent))
            } else {
                setColor(Color.TRANSPARENT)
                setStroke(dp(1), ContextCompat.getColor(requireContext(), R.color.card_line))
            }
        }

    private fun setupList() {
        adapter = RingtoneAdapter(object : RingtoneAdapter.Listener {
            override fun onPlay(item: Ringtone) {
                PreviewPlayer.toggle(requireContext(), item.key, item.audioRes)
                // Rebinds every row so each one can redraw its play state after the toggle.
                adapter.notifyDataSetChanged()
            }
            override fun onFavorite(item: Ringtone, nowFavorite: Boolean) {
                Toast.makeText(requireContext(),
                    if (nowFavorite) R.string.ringtone_fav_added else R.string.ringtone_fav_removed,
                    Toast.LENGTH_SHORT).show()
            }
            override fun onOpen(item: Ringtone) {
                startActivity(RingtoneDetailActivity.intent(requireContext(), item.id))
            }
            override fun onChanged() {}
        })
        b.rvList.layoutManager = LinearLayoutManager(requireContext())
        b.rvList.adapter = adapter
    }

    private fun refresh() {
        if (_binding == null) return
        // The category RingtoneData.ALL turns off the category filter. Any other value keeps only
        // exact matches.
        var list = RingtoneData.search(keyword).filter { category == RingtoneData.ALL || it.category == category }
        list = when (sortMode) {
            // RECOMMEND keeps the order returned by RingtoneData.search.
            SortMode.RECOMMEND -> list
            SortMode.HOT -> list.sortedByDescending { it.heat }
            // Sorts by id, largest first.
            SortMode.NEW -> list.sortedByDescending { it.id }
        }
        adapter.submitList(list)
        // The second value counts distinct categories in the result: 1 when a single category is
        // selected and matches exist, 0 for an empty list.
        b.tvCount.text = getString(R.string.ringtone_count_fmt, list.size, list.map { it.category }.distinct().size)
        b.emptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        if (_binding == null) return
        // Rebinds all rows from their items each time the fragment resumes.
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        // Stops preview playback before the binding is released.
        PreviewPlayer.stop()
        _binding = null
        super.onDestroyView()
    }

    /**
     * Truncates toward zero; at density 2.75, dp(7) is 19.25, which becomes 19.
     */
    private fun dp(v: Int): Int = (v * resources.displayMetrics.density).toInt()

    private enum class SortMode { RECOMMEND, HOT, NEW }
}
