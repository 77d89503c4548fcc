/*
 * Updates the invite-friend campaign screen from observed values. Kind 0 takes a campaign detail
 * response and fills the texts and the ticket list. Any other kind takes a Boolean and shows or
 * hides the notes, with a matching arrow icon.
 */
package app.handler

import android.view.View
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.client.rest.response.GetCampaignsDetailResponse
import zallato.`52`.InviteFriendCampaignFragment

class InviteFriendCampaignCallback(
    private val fragment: InviteFriendCampaignFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val response = value as GetCampaignsDetailResponse?
                if (response != null) {
                    // binding!! throws NullPointerException when the fragment has no binding at
                    // call time.
                    fragment.binding!!.apply {
                        subTitle.text = response.campaignDetail.subTitle
                        supplement.text = response.campaignDetail.supplement
                        notes.text = response.campaignDetail.notes
                    }

                    fragment.inviteFriendCampaignAdapter.submitList(response.campaignDetail.ticketCampaignList)
                }
            }
            else -> {
                val isExpanded = value as Boolean
                fragment.binding!!.notes.visibility = if (isExpanded) View.VISIBLE else View.GONE
                val icon = if (isExpanded) R.drawable.ic_common_up else R.drawable.ic_common_down
                fragment.binding!!.expandIcon.setImageResource(icon)
            }
        }
    }
}
