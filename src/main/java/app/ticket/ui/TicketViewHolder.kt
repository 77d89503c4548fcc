/*
 * Holds one MultiViewTypeListAdapter row. Its binding root is cast to LinearLayout, so any other
 * root type throws.
 */
package app.ticket.ui

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.facility.ui.MultiViewTypeListAdapter
import ui.binding.MultiLayoutBinding

internal class TicketViewHolder(
    val adapter: MultiViewTypeListAdapter,
    val binding: MultiLayoutBinding
) : RecyclerView.ViewHolder(binding.root as LinearLayout)
