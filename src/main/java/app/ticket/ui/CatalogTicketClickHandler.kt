/*
 * Routes clicks from the catalog ticket screen: variant 0 takes a clicked TicketCatalogInfo and
 * opens either the pre-use QR scan dialog or the ticket detail, and any other variant opens the
 * ticket detail for a clicked UsingTicketDetail. Every path reads myTicketMode from the fragment's
 * CatalogTicketFragmentArgs and navigates with the fragment's nav controller.
 */
package app.ticket.ui

import app.navigation.args.ActionGlobalToTicketPreUsingQrScanDialog
import app.core2.EventSender.navControllerOf
import zallato.`fun`.myroute.data.entity.benefit.TicketCatalogInfo
import zallato.`fun`.myroute.data.entity.benefit.TicketDisplayInfo
import zallato.`fun`.myroute.data.entity.benefit.UsingTicketDetail
import zallato.`fun`.myroute.view.fragment.benefit.myticket.CatalogTicketFragment
import ticket.UsingTicketType
import app.content.MobilityNavigator

/**
 * variant decides which type invoke casts its value to; detail supplies the available numbers for
 * the QR dialog and the barcode kind for the non-catalog path.
 */
class CatalogTicketClickHandler(private val fragment: CatalogTicketFragment,
    private val detail: UsingTicketDetail, private val variant: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                val secondaryState = fragment.args
                val info = value as TicketCatalogInfo
                // This changes the clicked object itself, not a copy, so the caller's info now
                // also holds the view model's current key list.
                info.parentTicketKey = fragment.viewModel.ticketKeyList
                // Only QR-scan tickets go through the pre-use dialog; every other ticket type goes
                // straight to the detail screen.
                if (info.usingTicketType == UsingTicketType.QR_SCAN_TICKET) {
                    // Each available number becomes a display pair of its number as text and its
                    // name, so number 3 named Adult gives ("3", "Adult"), in the list's order.
                    val ticketList = detail.availableNumberList
                    val list = ticketList.map { TicketDisplayInfo(it.num.toString(), it.name) }
                        .toTypedArray()
                    val action = ActionGlobalToTicketPreUsingQrScanDialog(
                        ticketCd = info.cd.toString(),
                        ticketPreScanQrPopup = info.preScanQrPopup,
                        ticketKeyList = fragment.viewModel.ticketKeyList.toTypedArray(),
                        ticketDisplayInfoList = list,
                        catalogInfo = info.copy(parentTicketKey = fragment.viewModel.ticketKeyList),
                        isFromCatalogTicket = true,
                        myTicketMode = (secondaryState.value as CatalogTicketFragmentArgs).myTicketMode,
                    )

                    navControllerOf(fragment).navigate(action)
                } else {
                    // This path takes the barcode kind from the clicked catalog info, while the
                    // else branch takes it from the constructor's detail.
                    MobilityNavigator.navigateToTicketDetail(
                        navControllerOf(fragment),
                        barcode = info.qrKind,
                        ticketCatalog = info.copy(parentTicketKey = fragment.viewModel.ticketKeyList),
                        myTicketMode = (secondaryState.value as CatalogTicketFragmentArgs).myTicketMode,
                    )
                }
            }

            else -> {
                // Here the detail is opened with the clicked UsingTicketDetail. The qrKind still
                // comes from the detail given to the constructor.
                MobilityNavigator.navigateToTicketDetail(
                    navControllerOf(fragment),
                    barcode = detail.qrKind,
                    myTicketMode = (fragment.args.value as CatalogTicketFragmentArgs).myTicketMode,
                    usedTicket = value as UsingTicketDetail
                )
            }
        }
    }
}
