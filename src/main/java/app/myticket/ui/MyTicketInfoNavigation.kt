/*
 * Navigates from a MyTicketInfo through a NavController. Kind 0 opens the ticket purchase history
 * bottom sheet with the ticket's image, name and purchase details. Any other kind navigates to a
 * ticket state built from the ticket's cd.
 */
package app.myticket.ui

import androidx.navigation.NavController
import app.mapimage.MapHelpers
import app.navigation.args.ActionGlobalToTicketPurchaseHistoryBottomSheetDialog
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo
import zallato.`fun`.myroute.data.entity.benefit.PurchaseDetail

/**
 * A callback for navigation actions with different types using a 'kind' parameter.
 */
class MyTicketInfoNavigation(val ticketInfo: MyTicketInfo, val kind: Int) : Function1<NavController, Unit> {
    override fun invoke(navController: NavController) {
        when (kind) {
            0 -> {
                // A null image URL, name or purchase-details list becomes an empty string or an
                // empty array, so the destination arguments are never null.
                val imageUrl = ticketInfo.imageUrl ?: ""
                val name = ticketInfo.name ?: ""
                val details = ticketInfo.purchaseDetails?.toTypedArray() ?: arrayOf<PurchaseDetail>()
                navController.navigate(
                    ActionGlobalToTicketPurchaseHistoryBottomSheetDialog(imageUrl, name, details)
                )
            }
            else -> {
                navController.navigate(MapHelpers.newTicketState("${ticketInfo.cd}", null, 12))
            }
        }
    }
}
