/*
 * Diffs ticket campaign items with equals for both identity and contents. Two unequal items are
 * treated as different items, never as one item that changed. Items of any other type throw
 * ClassCastException. The instance field is a single shared callback, exposed to Java as a static
 * field.
 */
package app.campaign

import androidx.recyclerview.widget.DiffUtil
import zallato.`fun`.myroute.data.client.rest.response.GetCampaignsDetailResponse

class TicketCampaignDiffCallback : DiffUtil.ItemCallback<Any>() {
	override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
		val oldItemCasted = oldItem as GetCampaignsDetailResponse.TicketCampaignList
		val newItemCasted = newItem as GetCampaignsDetailResponse.TicketCampaignList
		return oldItemCasted == newItemCasted
	}

	override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
		val oldItemCasted = oldItem as GetCampaignsDetailResponse.TicketCampaignList
		val newItemCasted = newItem as GetCampaignsDetailResponse.TicketCampaignList
		return oldItemCasted == newItemCasted
	}

	companion object {
		@JvmField
		val instance: TicketCampaignDiffCallback = TicketCampaignDiffCallback()
	}
}
