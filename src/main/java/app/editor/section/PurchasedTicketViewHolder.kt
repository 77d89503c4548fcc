package app.editor.section

import androidx.recyclerview.widget.RecyclerView
import ticket.PurchasedTicketInfo
import ui.binding.ItemSectionPurchasedTicketChildBinding

/** A purchased ticket's row of the history section: its name. */
class PurchasedTicketViewHolder(private val binding: ItemSectionPurchasedTicketChildBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(ticket: PurchasedTicketInfo) {
        binding.text.text = ticket.ticketName
    }
}
