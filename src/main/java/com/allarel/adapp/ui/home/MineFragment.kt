/*
 * Shows the "Mine" page: a usage-stats header, a list of entry rows that open other screens or
 * dialogs, and a button that clears local data. onViewCreated pads the header below the status bar
 * and wires every entry once. renderStats fills the counters and the right-hand values, and runs
 * again on each onResume and after a clear. The view binding lives only between onCreateView and
 * onDestroyView, and onDestroyView also stops any running preview.
 */
package com.allarel.adapp.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.allarel.adapp.R
import com.allarel.adapp.data.ActiveState
import com.allarel.adapp.data.LibraryStore
import com.allarel.adapp.data.RingtoneData
import com.allarel.adapp.databinding.FragmentMineBinding
import com.allarel.adapp.ui.MainActivity
import com.allarel.adapp.ui.about.AboutActivity
import com.allarel.adapp.ui.feedback.FeedbackActivity
import com.allarel.adapp.ui.player.PreviewPlayer
import com.allarel.adapp.ui.privacy.PrivacyActivity
import com.allarel.adapp.ui.ringtone.RingtoneDetailActivity
import com.allarel.adapp.util.AppDialog

/**
 * 「我的」页：使用统计（收藏 / 当前铃声 / 铃声库）+ 常用功能入口。
 * 铃声库数据来自内置清单 [RingtoneData]，收藏由 [LibraryStore] 本机保存。
 */
class MineFragment : Fragment() {

    private var _binding: FragmentMineBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView. onResume checks _binding rather
     * than this getter for that reason.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentMineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Sets absolute top padding to the status-bar height plus 18dp, so repeated inset
        // dispatches don't accumulate. For example, a 48px status bar at density 2.0 gives 48 + 36
        // = 84px.
        ViewCompat.setOnApplyWindowInsetsListener(binding.mineHeader) { v, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            v.setPadding(v.paddingLeft, top + dp(18), v.paddingRight, v.paddingBottom)
            insets
        }
        setupEntries()
    }

    /**
     * Truncates toward zero. For example, 18dp at density 2.625 is 47.25, which becomes 47px.
     */
    private fun dp(v: Int) = (v * resources.displayMetrics.density).toInt()

    private fun setupEntries() {
        binding.entryFavorites.apply {
            icon.setImageResource(R.drawable.ic_heart)
            tvTitle.text = getString(R.string.mine_favorites)
            tvSub.visibility = View.GONE  // 数量已在右侧 tvValue 显示
            // The safe cast makes the click a no-op when the host is not MainActivity.
            root.setOnClickListener { (activity as? MainActivity)?.switchToFavorites() }
        }
        binding.entryRingtone.apply {
            icon.setImageResource(R.drawable.ic_ringtone)
            tvTitle.text = getString(R.string.mine_current_ringtone)
            tvSub.visibility = View.GONE   // 当前铃声名已在右侧 tvValue 显示
            root.setOnClickListener {
                // Read at click time, so the tap follows the current state even if the last render
                // is stale. With an active ringtone it opens that ringtone's detail. Otherwise it
                // switches to the ringtone tab.
                val active = ActiveState.ringtone(requireContext())
                if (active != null) startActivity(
                    RingtoneDetailActivity.intent(requireContext(), active.id))
                else (activity as? MainActivity)?.switchToRingtone()
            }
        }
        binding.entryFeedback.apply {
            icon.setImageResource(R.drawable.ic_feedback)
            tvTitle.text = getString(R.string.mine_feedback)
            tvValue.visibility = View.GONE  // 反馈无右侧数值
            tvSub.visibility = View.VISIBLE
            tvSub.text = getString(R.string.mine_feedback_sub)
            root.setOnClickListener {
                startActivity(Intent(requireContext(),
                    FeedbackActivity::class.java))
            }
        }
        binding.entryPrivacy.apply {
            icon.setImageResource(R.drawable.ic_privacy)
            tvTitle.text = getString(R.string.mine_privacy)
            tvValue.visibility = View.GONE
            tvSub.visibility = View.VISIBLE
            tvSub.text = getString(R.string.mine_privacy_value)
            root.setOnClickListener {
                startActivity(Intent(requireContext(),
                    PrivacyActivity::class.java))
            }
        }
        binding.entryAbout.apply {
            icon.setImageResource(R.drawable.ic_about)
            tvTitle.text = getString(R.string.mine_about)
            tvSub.visibility = View.GONE   // 版本号放 tvValue，无需描述
            tvValue.text = getString(R.string.about_version)
            root.setOnClickListener {
                startActivity(Intent(requireContext(),
                    AboutActivity::class.java))
            }
        }
        binding.entryContact.apply {
            icon.setImageResource(R.drawable.ic_service)
            tvTitle.text = getString(R.string.mine_contact)
            tvValue.visibility = View.GONE
            // 取正文首行作为副标题
            tvSub.visibility = View.VISIBLE
            // If the body has no line breaks, the whole string becomes the subtitle.
            tvSub.text = getString(R.string.mine_contact_body).lineSequence().first()
            root.setOnClickListener {
                AppDialog.alert(
                    requireContext(),
                    getString(R.string.mine_contact),
                    getString(R.string.mine_contact_body),
                    iconRes = R.drawable.ic_service,
                )
            }
        }
        // 隐藏这两项的分隔线
        binding.entryRingtone.divider.visibility = View.GONE
        binding.entryContact.divider.visibility = View.GONE

        // 清空本机数据：危险操作走 confirmDanger
        binding.btnClearData.setOnClickListener {
            // The trailing lambda is the action for the danger button. It clears, then re-renders
            // so the header and entry values reflect the emptied store, then shows a toast.
            AppDialog.confirmDanger(
                requireContext(),
                title = getString(R.string.mine_clear_title),
                message = getString(R.string.mine_clear_msg),
                dangerLabel = getString(R.string.mine_clear),
            ) {
                LibraryStore.clearAll(requireContext())
                renderStats()
                Toast.makeText(requireContext(), R.string.mine_clear_done, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** 渲染使用统计。 */
    private fun renderStats() {
        // requireContext throws if the fragment is detached. Callers are onResume and the clear
        // action, both of which run while attached.
        val ctx = requireContext()
        val active = ActiveState.ringtone(ctx)
        binding.tvStatFav.text = LibraryStore.favoriteCount(ctx).toString()
        // Shown as a 0-or-1 count because at most one ringtone is active.
        binding.tvStatRingtone.text = if (active != null) "1" else "0"
        // Counts the built-in catalogue, so clearing local data doesn't change it.
        binding.tvStatLibrary.text = RingtoneData.ITEMS.size.toString()

        binding.entryFavorites.tvValue.text =
            getString(R.string.home_cat_count_fmt, LibraryStore.favoriteCount(ctx))
        binding.entryRingtone.tvValue.text = active?.title
            ?: getString(R.string.mine_current_ringtone_unset)
        // A set ringtone's name is shown in text_secondary, and the unset placeholder in
        // primary_text.
        binding.entryRingtone.tvValue.setTextColor(
            ContextCompat.getColor(
                ctx,
                if (active != null) R.color.text_secondary else R.color.primary_text,
            ),
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so changes made in FeedbackActivity, RingtoneDetailActivity or the
        // favorites tab show up on return.
        if (_binding != null) renderStats()
    }

    override fun onDestroyView() {
        // PreviewPlayer is process-wide, so this stops whatever preview is playing, not only one
        // started here. stop() fires onStateChanged only if something was playing.
        PreviewPlayer.stop()
        _binding = null
        super.onDestroyView()
    }
}
