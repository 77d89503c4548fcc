package app.editor.ticket

import androidx.recyclerview.widget.RecyclerView
import ticket.TicketDetailExpandData
import ui.binding.ItemTicketCatalogExpandableListBinding

/** A catalog entry's row of the ticket list: its name. */
class ExpandableTicketViewHolder(private val binding: ItemTicketCatalogExpandableListBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: TicketDetailExpandData) {
        binding.text.text = item.name
    }
}
