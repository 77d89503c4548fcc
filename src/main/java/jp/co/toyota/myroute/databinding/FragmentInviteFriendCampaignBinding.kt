/*
 * Inflates the invite-a-friend layout into an optional parent and binds its three named views by
 * id, leaving all content and the list's adapter to whoever holds the binding.
 */
package jp.co.toyota.myroute.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import jp.co.toyota.myroute.R

/**
 * The invite-a-friend campaign's views (fragment_invite_friend_campaign): the header, the link to the campaign's notes
 * and the list of the campaign's tickets.
 */
class FragmentInviteFriendCampaignBinding(
    val root: View,
    val inviteFriendCampaignHeaderBar: ComposeView,
    val withFriendNotes: TextView,
    val withFriendTicketListGroup: RecyclerView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentInviteFriendCampaignBinding {
            // With a null parent, nothing is attached whatever attachToParent says, and the root
            // keeps no layout_ attributes.
            val root = inflater.inflate(R.layout.fragment_invite_friend_campaign, parent, attachToParent)
            // A missing id makes requireViewById throw here.
            return FragmentInviteFriendCampaignBinding(
                root, root.requireViewById(R.id.invite_friend_campaign_header_bar), root.requireViewById(R.id.with_friend_notes),
                root.requireViewById(R.id.with_friend_ticket_list_group),
            )
        }
    }
}
