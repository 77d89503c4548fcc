/*
 * Lists channels as rows, each with the channel name and a horizontal child list of its contents.
 * The diff from BrileRexRepository drives updates. Every holder gets the shared sectionInfo and
 * onItemClick. Each bind builds a new child adapter and layout manager, then restores that
 * channel's saved scroll state from scrollStates.
 */
package app.editor

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.banner.Channel
import app.banner.SectionManageInfoList
import app.benefit.click.AntennaChildViewHolder
import app.benefit.click.LayoutPattern
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import ui.binding.SectionBinding

/**
 * アンテナセクション用子RecyclerView Adapter
 */
class SectionAntennaChildAdapter(
    val sectionInfo: SectionManageInfoList,
    val onItemClick: ((Any) -> Unit)?
) : ListAdapter<Channel, RecyclerView.ViewHolder>(BrileRexRepository.CHANNEL_DIFF) {

    // チャンネルIDごとの子RecyclerViewのスクロール状態
    var scrollStates = HashMap<String, Parcelable>()

    /** Hands the holder a position to scroll to and the channels' scroll states to keep (null clears them). */
    var binding: ((Pair<Int?, HashMap<String, Parcelable>?>) -> Unit)? = null

    /**
     * All rows share one view type.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_section_antenna_child
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as AntennaChildViewHolder
        val item = getItem(position)

        viewHolder.binding.sectionName.text = item.channelName

        val recyclerView = viewHolder.binding.anntennaChildRecyclerView
        recyclerView.addItemDecoration(com.google.android.material.datepicker.m_2(2))
        // Channel → VelraTiaContentInfo 変換
        val contentInfoList = item.contents.map {
            VelraTiaContentInfo(
                title = it.title,
                type = LayoutPattern.LayoutPattern09.value,
                imageUrl = it.imageUrl,
                media = it.media,
                url = it.url
            )
        }
        // The copy carries the channel name as sectionName, so the child adapter sees the
        // channel's name rather than the section's.
        val displaySectionInfo = viewHolder.sectionInfo.copy(
            sectionName = item.channelName
        )
        val adapter = VelraTiaAdapter(
            viewType = LayoutPattern.LayoutPattern09.value,
            spots = contentInfoList,
            clickListener = viewHolder.callback,
            sectionInfo = displaySectionInfo
        )
        recyclerView.adapter = adapter

        val layoutManager = LinearLayoutManager(
            viewHolder.itemView.context,
            LinearLayoutManager.HORIZONTAL,
            false
        ).apply {
            // Three items are prefetched when this nested horizontal list comes into view.
            initialPrefetchItemCount = 3
        }
        recyclerView.layoutManager = layoutManager
        viewHolder.binding.e()
        // Only the last row hides its divider: with 4 channels, position 3 is GONE and positions 0
        // to 2 are VISIBLE.
        viewHolder.binding.sectionDivider.visibility =
            if (position == itemCount - 1) View.GONE else View.VISIBLE

        recyclerView.addOnScrollListener(com.google.android.material.datepicker.n_2(this, item, 1))

        val channelId = item.channelId
        // Restoring comes after the layout manager is set, since the state is applied to that
        // manager; a channel with no saved entry stays at the new manager's starting position.
        scrollStates[channelId]?.let { state ->
            recyclerView.layoutManager?.onRestoreInstanceState(state)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SectionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AntennaChildViewHolder(binding, sectionInfo, onItemClick)
    }
}
