package app.editor

import androidx.recyclerview.widget.DiffUtil
import app.banner.Channel
import app.banner.SectionManageInfoList

/** The section lists' diff rules: a channel by its id, a section by its id and pattern; both by equal content. */
object BrileRexRepository {
    val CHANNEL_DIFF = object : DiffUtil.ItemCallback<Channel>() {
        override fun areItemsTheSame(oldItem: Channel, newItem: Channel) = oldItem.channelId == newItem.channelId
        override fun areContentsTheSame(oldItem: Channel, newItem: Channel) = oldItem == newItem
    }

    val SECTION_DIFF = object : DiffUtil.ItemCallback<SectionManageInfoList>() {
        override fun areItemsTheSame(oldItem: SectionManageInfoList, newItem: SectionManageInfoList) =
            oldItem.sectionId == newItem.sectionId && oldItem.layoutPattern == newItem.layoutPattern
        override fun areContentsTheSame(oldItem: SectionManageInfoList, newItem: SectionManageInfoList) = oldItem == newItem
    }
}
