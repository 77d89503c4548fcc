/*
 * Dispatches clicks on the ticket detail screen to one of five actions chosen by kind. They open a
 * URL after a positive dialog answer, store chosen prices and navigate to buying or the insurance
 * contract, start login or a share chooser for a campaign, navigate with a campaign count, or open
 * a DalvoNia place detail. All state is read from the fragment's detailViewModel and
 * stateViewModel at click time.
 */
package app.ticket.ui

import android.content.ComponentName
import android.content.Intent
import android.view.View
import androidx.navigation.NavDirections
import app.analytics.EventParams
import app.content.MobilityNavigator
import app.core2.AnalyticsTracker
import app.core2.EventSender
import app.dialogs.AlertButton
import app.navigation.args.ActionGlobalInsuranceContract
import app.navigation.args.ActionGlobalToDalvoNiaDetailFragment
import app.navigation.args.ActionGlobalToTicketBuying
import app.navigation.args.CampaignCountEvent
import ticket.TicketCampaignType
import app.ticket.TicketPriceItem
import app.ui7.AppContextHolder
import app.ui7.toPlaceInfo
import auth2.navigateToAuth
import com.google.firebase.perf.metrics.h_2
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.DalvoNiaItem
import zallato.`fun`.myroute.data.entity.benefit.TicketTypePattern
import zallato.`fun`.myroute.view.activity.MainActivity
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketDetailFragment
import java.util.Objects

class TicketDetailClickHandler(
   private val fragment: TicketDetailFragment,
   private val kind: Int
) : (Any?) -> Unit {
   /**
    * The kind selects the argument type: 0 AlertButton, 1 price list, 2 and 3 View, otherwise
    * DalvoNiaItem.
    */
   override operator fun invoke(arg: Any?) {
      when (kind) {
         0 -> {
            val result = arg as AlertButton
            Objects.toString(result)
            h_2.D()
            if (result == AlertButton.Positive) {
               // ticketId stays null when lastTicketId is null or blank, which skips openUrl
               // below. A missing order number instead falls back to an empty string.
               var ticketId: String? = null
               val lastTicketId = fragment.detailViewModel.lastTicketId
               if (lastTicketId != null && !lastTicketId.isBlank()) {
                  ticketId = fragment.detailViewModel.lastTicketId
               } else {
                  h_2.D()
               }

               val orderNo = fragment.detailViewModel.lastOrderNo ?: ""

               if (ticketId != null) {
                  MobilityNavigator.openUrl(fragment.requireContext(), ticketId, orderNo)
               }
            }
         }
         1 -> {
            @Suppress("UNCHECKED_CAST")
            val list = arg as List<TicketPriceItem>
            val viewModel = fragment.detailViewModel
            // When ticketSource holds no ticket, the chosen prices are dropped and no navigation
            // happens.
            val ticket = viewModel.ticketSource.value
            if (ticket != null) {
               ticket.setTicketPrice(list)
            }

            if (ticket != null) {
               val directions: NavDirections
               // Only TICKET_WITH_INSURANCE goes through the insurance contract screen. Every
               // other type goes straight to ticket buying, with the third argument fixed to
               // false.
               if (fragment.detailViewModel.ticketType.value == TicketTypePattern.TICKET_WITH_INSURANCE) {
                  directions = ActionGlobalInsuranceContract(
                     ticket,
                     fragment.detailViewModel.ticketType.value as TicketTypePattern,
                     fragment.stateViewModel.isFromMainMap
                  )
               } else {
                  directions = ActionGlobalToTicketBuying(
                     ticket,
                     fragment.detailViewModel.ticketType.value as TicketTypePattern,
                     false,
                     fragment.stateViewModel.isFromMainMap
                  )
               }

               EventSender.of(fragment).navigate(directions)
            }
         }
         2 -> {
            val view = arg as View
            AppContextHolder.record(arrayOf<Any?>(fragment, view))
            // The two load statuses are checked separately. A guest status leads to
            // authentication, a login status opens the share chooser, and any other status does
            // nothing.
            if (fragment.detailViewModel.loadStatus.value == TicketCampaignType.TICKET_CAMPAGIN_WITH_GUEST) {
               navigateToAuth(fragment, 3)
            }

            if (fragment.detailViewModel.loadStatus.value == TicketCampaignType.TICKET_CAMPAIGN_WITH_LOGIN) {
               val params = EventParams.create("tap_friend_invite_link", "eventName", "value")
               h_2.D()
               AnalyticsTracker.track("tap_friend_invite_link", params)
               val ticketName = fragment.detailViewModel.ticket.value?.name
               // The name and invitation code are null when the ticket or its first campaign is
               // missing, and getString then formats them as the text null.
               val invitationCode = fragment.detailViewModel.ticket.value?.campaigns?.firstOrNull()?.invitationCode

               val shareText = fragment.getString(R.string.ticket_detail_share_text, ticketName, invitationCode)
               val context = fragment.requireContext()
               val intent = Intent("android.intent.action.SEND")
               intent.setFlags(1073741824)
               intent.setType("text/plain")
               intent.putExtra("android.intent.extra.TEXT", shareText)
               // Keep this app out of the share targets
               val excluded = arrayOf(ComponentName(context, MainActivity::class.java))
               val chooser = Intent.createChooser(intent, "共有")
               chooser.putExtra("android.intent.extra.EXCLUDE_COMPONENTS", excluded)
               context.startActivity(chooser)
            }
         }
         3 -> {
            val view = arg as View
            AppContextHolder.record(arrayOf<Any?>(fragment, view))
            val ticket = fragment.detailViewModel.ticket.value
            // cd starts at 1 and is replaced only by the first campaign's cd. A missing ticket, or
            // one with no campaigns, therefore navigates with 1.
            var cd = 1
            val campaigns = ticket?.campaigns
            if (campaigns != null) {
               val campaign = campaigns.firstOrNull()
               if (campaign != null) {
                  cd = campaign.cd
               }
            }

            EventSender.of(fragment).navigate(CampaignCountEvent(cd))
         }
         else -> {
            // This branch covers every kind other than 0 to 3, negative kinds included; an
            // argument that is not a DalvoNiaItem makes the cast throw.
            val placeInfo = (arg as DalvoNiaItem).toPlaceInfo()
            EventSender.of(fragment).navigate(ActionGlobalToDalvoNiaDetailFragment(placeInfo))
         }
      }
   }
}
