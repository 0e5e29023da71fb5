/*
 * Renders Ringtone items in a RecyclerView through ListAdapter, matching rows by id and comparing
 * contents with equals. Holder.bind draws each row from the item plus two states read at bind
 * time: the preview-playing state from PreviewPlayer and the favorite state from LibraryStore.
 * These states refresh only when a row is bound again. The cover and play icon go to onPlay, and
 * the card goes to onOpen. The heart toggles the favorite, redraws its own row, and then calls
 * onFavorite and onChanged, in that order. Every list submission rebinds all rows so that the
 * index numbers follow their new positions.
 */
package com.allarel.adapp.ui.ringtone

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.allarel.adapp.R
import com.allarel.adapp.data.LibraryStore
import com.allarel.adapp.data.Ringtone
import com.allarel.adapp.databinding.ItemRingtoneBinding
import com.allarel.adapp.ui.player.PreviewPlayer
import com.allarel.adapp.ui.util.ColorArt

/**
 * 铃声列表 Adapter
 *
 * 行布局：序号 + 缩略图封面(可点试听) + 标题 + 作者·时长 + 标签(可选) + 试听按钮 + 收藏。
 * 点击整卡 → 交给 listener.onOpen 处理。
 */
class RingtoneAdapter(
    private val listener: Listener,
) : ListAdapter<Ringtone, RingtoneAdapter.Holder>(DIFF) {

    interface Listener {
        fun onPlay(item: Ringtone)
        fun onOpen(item: Ringtone)
        fun onFavorite(item: Ringtone, nowFavorite: Boolean)
        fun onChanged()
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Ringtone>() {
            // Identity is the id, so an item whose id is kept but whose fields change is updated
            // in place rather than removed and inserted.
            override fun areItemsTheSame(a: Ringtone, b: Ringtone) = a.id == b.id
            override fun areContentsTheSame(a: Ringtone, b: Ringtone) = a == b
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val b = ItemRingtoneBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(b)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(getItem(position), position)
    }

    // The diff moves unchanged rows without rebinding them; rebinding renumbers them. The payload
    // rebinds each row in its own holder, so rows are not cross-faded on every list change.
    override fun onCurrentListChanged(previousList: MutableList<Ringtone>, currentList: MutableList<Ringtone>) {
        // The payload-taking onBindViewHolder is not overridden, so its default forwards to the
        // full bind below. The range spans the whole new list, and an empty list gives a count of
        // zero.
        notifyItemRangeChanged(0, currentList.size, Unit)
    }

    inner class Holder(private val b: ItemRingtoneBinding) : RecyclerView.ViewHolder(b.root) {
        fun bind(item: Ringtone, position: Int) {
            val ctx = b.root.context
            // Shows the one-based position, zero-padded to two digits: position 0 gives "01" and
            // position 11 gives "12", while position 99 gives "100" because padding never
            // truncates.
            b.tvIndex.text = String.format("%02d", position + 1)
            b.tvTitle.text = item.title
            b.tvMeta.text = ctx.getString(R.string.ringtone_artist_fmt, item.artist, item.durationText)

            // 缩略封面：按 mood 取主题色
            ColorArt.applyCover(b.cover, item.mood, 8f)

            // 标签：有标签才显示
            val tag = item.tag
            if (!tag.isNullOrBlank()) {
                b.tvTag.visibility = View.VISIBLE
                b.tvTag.text = tag
                // Clears any background a recycled holder may carry, so the tag shows as plain
                // coloured text.
                b.tvTag.setBackgroundResource(0)
                // A tag counts as hot only when its text equals the localized hot string; every
                // other tag gets the placeholder colour.
                val isHot = tag == ctx.getString(R.string.ringtone_tag_hot)
                b.tvTag.setTextColor(ContextCompat.getColor(ctx, if (isHot) R.color.accent_text else R.color.text_placeholder))
            } else {
                // GONE rather than INVISIBLE, so untagged rows reserve no space for the tag and a
                // recycled row drops its old tag.
                b.tvTag.visibility = View.GONE
            }

            // 试听按钮状态
            val playing = PreviewPlayer.isPlaying(item.key)
            // Playing state is looked up by key when the row is bound, so the icon switches
            // between play and pause only when this row is bound again.
            b.iconPlay.setImageResource(if (playing) R.drawable.ic_pause else R.drawable.ic_play)
            b.iconPlay.contentDescription = ctx.getString(
                if (playing) R.string.ringtone_pause else R.string.ringtone_play
            )

            // 收藏状态
            val fav = LibraryStore.isFavorite(ctx, item.key)
            // Favorite state is read from LibraryStore by key, not by id, and both the icon and
            // its tint follow that value.
            b.btnFav.setImageResource(if (fav) R.drawable.ic_heart_fill else R.drawable.ic_heart)
            b.btnFav.imageTintList = android.content.res.ColorStateList.valueOf(
                ContextCompat.getColor(ctx, if (fav) R.color.primary else R.color.icon_muted)
            )

            // Listeners are set again on every bind, so each one captures the item currently shown
            // in this holder.
            b.cover.setOnClickListener { listener.onPlay(item) }
            b.iconPlay.setOnClickListener { listener.onPlay(item) }
            b.cardRoot.setOnClickListener { listener.onOpen(item) }
            b.btnFav.setOnClickListener {
                // The store is written first so that the rebind below, which reads isFavorite,
                // draws the new heart; the listener then receives the value that toggleFavorite
                // returned.
                val nowFav = LibraryStore.toggleFavorite(ctx, item.key)
                bind(item, position) // 刷新自身心形态
                listener.onFavorite(item, nowFav)
                listener.onChanged()
            }
        }
    }
}
