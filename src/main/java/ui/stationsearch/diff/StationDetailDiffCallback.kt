/*
 * A DiffUtil callback that treats two entries as the same item only when they are fully equal, so
 * any changed field counts as a different item.
 */
package ui.stationsearch.diff

import androidx.recyclerview.widget.DiffUtil

object StationDetailDiffCallback : DiffUtil.ItemCallback<SearchStationDetail>() {
    public override fun areItemsTheSame(
        oldItem: SearchStationDetail,
        newItem: SearchStationDetail
    ): Boolean {
        return oldItem == newItem
    }

    public override fun areContentsTheSame(
        oldItem: SearchStationDetail,
        newItem: SearchStationDetail
    ): Boolean {
        return oldItem == newItem
    }
}
