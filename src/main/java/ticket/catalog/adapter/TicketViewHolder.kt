/*
 * Row holder that keeps a TicketPairBinding for the adapter to bind.
 */
package ticket.catalog.adapter

import androidx.recyclerview.widget.RecyclerView
import ui.binding.TicketPairBinding

class TicketViewHolder(val binding: TicketPairBinding) : RecyclerView.ViewHolder(binding.e)
