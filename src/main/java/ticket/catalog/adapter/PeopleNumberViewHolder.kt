package ticket.catalog.adapter

import androidx.recyclerview.widget.RecyclerView
import ui.binding.DetailHeaderBinding

/**
 * binding.e is the row's root view handed to RecyclerView.
 */
class PeopleNumberViewHolder(val binding: DetailHeaderBinding) : RecyclerView.ViewHolder(binding.e)
