/*
 * Tells DiffUtil which Notice entries match and whether their contents changed, for list updates
 * of notices.
 */
package app.campaign

import androidx.recyclerview.widget.DiffUtil
import app.banner.Notice

object NoticeDiffCallback : DiffUtil.ItemCallback<Notice>() {
    override fun areItemsTheSame(oldItem: Notice, newItem: Notice): Boolean {
        // readStatus is part of identity here, so a notice whose read state flips counts as
        // removed and inserted, not as changed in place.
        return oldItem.noticeId == newItem.noticeId && oldItem.readStatus == newItem.readStatus
    }

    override fun areContentsTheSame(oldItem: Notice, newItem: Notice): Boolean {
        return oldItem == newItem
    }
}
