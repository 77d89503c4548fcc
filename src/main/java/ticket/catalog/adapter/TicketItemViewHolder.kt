/*
 * Row holder that keeps a TicketItemBinding for the adapter to bind.
 */
package ticket.catalog.adapter

import androidx.recyclerview.widget.RecyclerView
import ui.binding.TicketItemBinding

class TicketItemViewHolder(val binding: TicketItemBinding) : RecyclerView.ViewHolder(binding.e)
