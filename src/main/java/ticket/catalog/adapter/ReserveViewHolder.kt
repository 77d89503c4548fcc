package ticket.catalog.adapter

import androidx.recyclerview.widget.RecyclerView
import app.facility.ui.MultiViewTypeListAdapter
import ui.binding.DalvoNiaCardBinding

/**
 * Row holder that keeps a DalvoNiaCardBinding along with the MultiViewTypeListAdapter passed in as
 * reserveHandler.
 */
class ReserveViewHolder(
    val reserveHandler: MultiViewTypeListAdapter,
    val binding: DalvoNiaCardBinding,
) : RecyclerView.ViewHolder(binding.e)
