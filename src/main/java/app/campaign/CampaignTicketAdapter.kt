/*
 * Shows ticket campaigns in a RecyclerView. Every item must be a TicketCampaignList, and every
 * holder is an InviteFriendViewHolder created here. Binding sets the campaign on the layout, loads
 * the thumbnail, wires the ticket click with ticketCd and builds the price line.
 */
package app.campaign

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.content.ImageUtils
import app.content.MobilityNavigator
import java.text.DecimalFormat
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.client.rest.response.GetCampaignsDetailResponse
import ui.binding.TicketCampaignItemBinding

class CampaignTicketAdapter(diffCallback: DiffUtil.ItemCallback<Any>) :
	ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback)
{
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val viewHolder = holder as InviteFriendViewHolder
		val aLeg = getItem(position) as GetCampaignsDetailResponse.TicketCampaignList
		val binding = viewHolder.binding
		binding.setTicketCampaign(aLeg)
		ImageUtils.displayImageWithDefaults(
			binding.includedLayout.roundVerticalImage,
			aLeg.thumbnailImgUrl ?: ""
		)
		MobilityNavigator.bindTicketClick(viewHolder.itemView, aLeg.ticketCd.toString())
		val yen = "${viewHolder.itemView.context.getString(R.string.yen)}"
		// Each ticket kind becomes "name price" followed by the yen string, with the price grouped
		// by thousands, so 12000 shows as "12,000". Entries are joined with a full-width space. A
		// null list sets the text to null.
		val tariffActors: List<String>? = aLeg.campaignTicketAssignList?.map {
			"${it?.ticketKindLanguageName} ${it?.ticketPrice?.let { price -> DecimalFormat("###,###").format(price) }}$yen"
		}
		binding.priceText.text = tariffActors?.joinToString(separator = "\u3000")
		// Applies the binding changes now rather than on the next frame, so the row is complete
		// before it is laid out.
		binding.executePendingBindings()
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val inflater = LayoutInflater.from(parent.context)
		// The result is cast to TicketCampaignItemBinding, which the holder requires.
		val inflate = p6.k.j(
			inflater,
			R.layout.item_invite_friend_campaign_list,
			parent,
			false,
			null
		) as TicketCampaignItemBinding
		return InviteFriendViewHolder(inflate)
	}
}
