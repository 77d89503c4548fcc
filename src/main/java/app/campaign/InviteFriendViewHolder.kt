/*
 * Holds a row's TicketCampaignItemBinding, using its rootLayout as the item view.
 */
package app.campaign

import androidx.recyclerview.widget.RecyclerView
import ui.binding.TicketCampaignItemBinding

class InviteFriendViewHolder(binding: TicketCampaignItemBinding) : RecyclerView.ViewHolder(binding.rootLayout) {
	val binding = binding
}
